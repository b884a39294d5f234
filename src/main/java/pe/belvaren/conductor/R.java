package pe.belvaren.conductor;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int banks = 2130903040;

    public static final int dots_reason = 2130903041;

    public static final int marcas = 2130903042;

    public static final int messages = 2130903043;

    public static final int motivo_espera_arr = 2130903044;

    public static final int motivos_cancelacion = 2130903045;

    public static final int navigation_apps = 2130903046;

    public static final int tipos_auto = 2130903047;

    public static final int tipos_servicio = 2130903048;

    public static final int vehicle_colors = 2130903049;
  }

  public static final class attr {
    private attr() {}

    public static final int acs_borderColor = 2130968612;

    public static final int acs_borderRadius = 2130968613;

    public static final int acs_borderWidth = 2130968614;

    public static final int acs_colorOff = 2130968615;

    public static final int acs_colorOn = 2130968616;

    public static final int acs_state = 2130968618;

    public static final int acs_textColorOff = 2130968619;

    public static final int acs_textColorOn = 2130968620;

    public static final int acs_textOff = 2130968621;

    public static final int acs_textOn = 2130968622;

    public static final int acs_thumbHeight = 2130968623;

    public static final int acs_thumbOff = 2130968624;

    public static final int acs_thumbOn = 2130968625;

    public static final int acs_thumbWidth = 2130968626;

    public static final int tipo = 2130970165;
  }

  public static final class color {
    private color() {}

    public static final int accent_ligth = 2131099679;

    public static final int accent_ligth_inverse = 2131099680;

    public static final int background2 = 2131099691;

    public static final int black = 2131099696;

    public static final int black_05 = 2131099697;

    public static final int black_10 = 2131099698;

    public static final int black_20 = 2131099699;

    public static final int black_30 = 2131099700;

    public static final int black_40 = 2131099701;

    public static final int black_50 = 2131099702;

    public static final int black_60 = 2131099703;

    public static final int black_70 = 2131099704;

    public static final int black_80 = 2131099705;

    public static final int black_90 = 2131099706;

    public static final int blue = 2131099707;

    public static final int btn_lock_process_arrived = 2131099716;

    public static final int btn_lock_process_camino_punto = 2131099717;

    public static final int btn_lock_process_en_punto = 2131099718;

    public static final int btn_lock_process_end = 2131099719;

    public static final int btn_lock_process_finalizar_trayecto = 2131099720;

    public static final int btn_lock_process_iniciar_trayecto = 2131099721;

    public static final int btn_lock_process_start = 2131099722;

    public static final int btn_onoff_off = 2131099723;

    public static final int btn_onoff_on = 2131099724;

    public static final int colorAccent = 2131099735;

    public static final int colorBlueCMV = 2131099736;

    public static final int colorError = 2131099737;

    public static final int colorInfo = 2131099738;

    public static final int colorPrimary = 2131099739;

    public static final int colorPrimaryDark = 2131099740;

    public static final int colorPrimaryLight = 2131099741;

    public static final int colorSecondary = 2131099742;

    public static final int colorSuccess = 2131099743;

    public static final int colorWarning = 2131099744;

    public static final int danger = 2131099757;

    public static final int dark = 2131099758;

    public static final int disabled = 2131099804;

    public static final int estado_cancelado = 2131099808;

    public static final int estado_en_camino = 2131099809;

    public static final int estado_esperando = 2131099810;

    public static final int estado_finalizado = 2131099811;

    public static final int estado_iniciado = 2131099812;

    public static final int estado_pagado = 2131099813;

    public static final int estado_programado = 2131099814;

    public static final int green = 2131099820;

    public static final int greenTaxiPoint = 2131099821;

    public static final int grey = 2131099822;

    public static final int grisTaxiPoint = 2131099823;

    public static final int home_type_circle = 2131099826;

    public static final int ic_launcher_background = 2131099827;

    public static final int info = 2131099828;

    public static final int intro_1 = 2131099829;

    public static final int intro_2 = 2131099830;

    public static final int intro_3 = 2131099831;

    public static final int intro_4 = 2131099832;

    public static final int light = 2131099833;

    public static final int orange = 2131100822;

    public static final int pink = 2131100823;

    public static final int primary = 2131100825;

    public static final int rating_star_off = 2131100838;

    public static final int rating_star_on = 2131100839;

    public static final int red = 2131100840;

    public static final int secondary = 2131100845;

    public static final int splash = 2131100852;

    public static final int success = 2131100853;

    public static final int transparent = 2131100869;

    public static final int warning = 2131100870;

    public static final int white = 2131100873;

    public static final int white_05 = 2131100874;

    public static final int white_10 = 2131100875;

    public static final int white_20 = 2131100876;

    public static final int white_30 = 2131100877;

    public static final int white_50 = 2131100879;

    public static final int white_60 = 2131100880;

    public static final int white_70 = 2131100881;

    public static final int white_80 = 2131100882;

    public static final int white_90 = 2131100883;

    public static final int yellow = 2131100884;

    public static final int yellowAlertPush = 2131100885;

    public static final int yellowAlertTaxiPoint = 2131100886;

    public static final int yellowTaxiPoint = 2131100887;
  }

  public static final class dimen {
    private dimen() {}

    public static final int actionbar_height = 2131165265;

    public static final int activity_horizontal_margin = 2131165266;

    public static final int activity_vertical_margin = 2131165267;

    public static final int fab_margin = 2131165354;

    public static final int mrg_fs = 2131165899;

    public static final int mrg_fss = 2131165900;

    public static final int mrg_lg = 2131165901;

    public static final int mrg_md = 2131165902;

    public static final int mrg_sm = 2131165905;

    public static final int mrg_xl = 2131165906;

    public static final int mrg_xs = 2131165907;

    public static final int nav_header_height = 2131166106;

    public static final int nav_header_vertical_spacing = 2131166107;

    public static final int padding_medium = 2131166123;

    public static final int spacing_medium = 2131166132;

    public static final int txt_fl = 2131166150;

    public static final int txt_fs = 2131166151;

    public static final int txt_lg = 2131166152;

    public static final int txt_md = 2131166153;

    public static final int txt_sd = 2131166156;

    public static final int txt_sm = 2131166157;

    public static final int txt_xl = 2131166158;

    public static final int txt_xs = 2131166159;
  }

  public static final class drawable {
    private drawable() {}

    public static final int alert_dialog_custom_bg = 2131230841;

    public static final int bg_bar = 2131230846;

    public static final int bg_border_bottom = 2131230847;

    public static final int bg_btn_availability_thumb = 2131230848;

    public static final int bg_btn_login = 2131230849;

    public static final int bg_btn_register = 2131230850;

    public static final int bg_card = 2131230851;

    public static final int bg_click_light = 2131230852;

    public static final int bg_et_dark = 2131230853;

    public static final int bg_et_register = 2131230854;

    public static final int bg_ext_circle = 2131230855;

    public static final int bg_grad_black_70_transparent = 2131230856;

    public static final int bg_grad_transparent_black_70 = 2131230857;

    public static final int bg_ic_blue = 2131230858;

    public static final int bg_ic_from = 2131230859;

    public static final int bg_ic_loading = 2131230860;

    public static final int bg_ic_to = 2131230861;

    public static final int bg_login = 2131230862;

    public static final int bg_oval_blue = 2131230863;

    public static final int bg_oval_white = 2131230864;

    public static final int bg_pb_rating = 2131230865;

    public static final int bg_profile_circle = 2131230866;

    public static final int bg_profile_circular_border_imageview = 2131230867;

    public static final int bg_radius_white_10_5 = 2131230868;

    public static final int bg_radius_white_90_5 = 2131230869;

    public static final int bg_requests = 2131230870;

    public static final int bg_requests_time = 2131230871;

    public static final int bg_splash = 2131230872;

    public static final int bg_tb_register = 2131230873;

    public static final int border_taxi_point = 2131230876;

    public static final int btn_rounded = 2131230886;

    public static final int btn_rounded_on = 2131230887;

    public static final int calendar_header = 2131230888;

    public static final int check_custom = 2131230890;

    public static final int circle_taxipoints = 2131230891;

    public static final int circular = 2131230892;

    public static final int header = 2131230930;

    public static final int ic_14_chevron_down = 2131230931;

    public static final int ic_action_share = 2131230932;

    public static final int ic_add_circle_outline_24 = 2131230933;

    public static final int ic_air_conditioner = 2131230934;

    public static final int ic_airport = 2131230935;

    public static final int ic_alarm = 2131230936;

    public static final int ic_arrow_drop_down = 2131230939;

    public static final int ic_arrow_left = 2131230940;

    public static final int ic_arrow_right = 2131230941;

    public static final int ic_auxiliary = 2131230942;

    public static final int ic_avion_recojo = 2131230943;

    public static final int ic_beach = 2131230944;

    public static final int ic_bell = 2131230945;

    public static final int ic_bill = 2131230946;

    public static final int ic_bug_24 = 2131230947;

    public static final int ic_calculator = 2131230948;

    public static final int ic_calendar = 2131230949;

    public static final int ic_calendar_light = 2131230950;

    public static final int ic_camel = 2131230957;

    public static final int ic_camera = 2131230958;

    public static final int ic_camera_edit = 2131230959;

    public static final int ic_card = 2131230960;

    public static final int ic_carseat = 2131230961;

    public static final int ic_charger = 2131230962;

    public static final int ic_check = 2131230963;

    public static final int ic_check_on = 2131230964;

    public static final int ic_checkbox_off = 2131230966;

    public static final int ic_checkbox_on = 2131230967;

    public static final int ic_chevron_left = 2131230968;

    public static final int ic_chevron_left_white = 2131230969;

    public static final int ic_chevron_right = 2131230970;

    public static final int ic_chevron_right_white = 2131230971;

    public static final int ic_close = 2131230974;

    public static final int ic_close_custom = 2131230975;

    public static final int ic_close_light = 2131230976;

    public static final int ic_coins = 2131230978;

    public static final int ic_contacts = 2131230979;

    public static final int ic_copy = 2131230980;

    public static final int ic_default_24 = 2131230981;

    public static final int ic_detour = 2131230982;

    public static final int ic_drawer = 2131230983;

    public static final int ic_edit_calendar_24 = 2131230984;

    public static final int ic_email = 2131230985;

    public static final int ic_error = 2131230986;

    public static final int ic_fast_24 = 2131230987;

    public static final int ic_gift = 2131230988;

    public static final int ic_help = 2131230989;

    public static final int ic_history = 2131230990;

    public static final int ic_info = 2131230991;

    public static final int ic_info_24 = 2131230992;

    public static final int ic_list = 2131230997;

    public static final int ic_loading = 2131230998;

    public static final int ic_location = 2131230999;

    public static final int ic_lock = 2131231000;

    public static final int ic_logout = 2131231001;

    public static final int ic_marker = 2131231005;

    public static final int ic_marker_blue = 2131231006;

    public static final int ic_marker_dark = 2131231007;

    public static final int ic_marker_from = 2131231008;

    public static final int ic_marker_map = 2131231009;

    public static final int ic_marker_to = 2131231010;

    public static final int ic_marker_up = 2131231011;

    public static final int ic_menu_camera = 2131231012;

    public static final int ic_menu_gallery = 2131231014;

    public static final int ic_menu_manage = 2131231015;

    public static final int ic_menu_send = 2131231019;

    public static final int ic_menu_share = 2131231020;

    public static final int ic_menu_slideshow = 2131231021;

    public static final int ic_message = 2131231022;

    public static final int ic_moto = 2131231023;

    public static final int ic_nav_payment_methods = 2131231028;

    public static final int ic_nav_settings = 2131231029;

    public static final int ic_navigate = 2131231030;

    public static final int ic_ntf_available = 2131231031;

    public static final int ic_ntf_car = 2131231032;

    public static final int ic_ntf_race = 2131231033;

    public static final int ic_pet = 2131231034;

    public static final int ic_phone = 2131231035;

    public static final int ic_photo = 2131231036;

    public static final int ic_radio_off = 2131231037;

    public static final int ic_radio_on = 2131231038;

    public static final int ic_refresh_24 = 2131231039;

    public static final int ic_refresh_40 = 2131231040;

    public static final int ic_rudder = 2131231044;

    public static final int ic_sad = 2131231045;

    public static final int ic_search = 2131231046;

    public static final int ic_search_24 = 2131231047;

    public static final int ic_search_light = 2131231049;

    public static final int ic_servicios = 2131231050;

    public static final int ic_settings = 2131231051;

    public static final int ic_share = 2131231052;

    public static final int ic_shield = 2131231053;

    public static final int ic_sign = 2131231054;

    public static final int ic_star_24 = 2131231055;

    public static final int ic_success = 2131231056;

    public static final int ic_suitcases = 2131231057;

    public static final int ic_tab_favorites = 2131231058;

    public static final int ic_tab_profile = 2131231059;

    public static final int ic_tab_races = 2131231060;

    public static final int ic_tab_reviews = 2131231061;

    public static final int ic_taxi = 2131231062;

    public static final int ic_time_24 = 2131231063;

    public static final int ic_toggle_off = 2131231064;

    public static final int ic_toggle_on = 2131231065;

    public static final int ic_user = 2131231066;

    public static final int ic_visibility_24 = 2131231067;

    public static final int ic_visibility_off_24 = 2131231068;

    public static final int ic_warning = 2131231069;

    public static final int ic_warning_msg_24 = 2131231070;

    public static final int ic_wheelchair = 2131231071;

    public static final int ic_wifi = 2131231072;

    public static final int img_logo_login = 2131231073;

    public static final int img_logo_login_asapp = 2131231074;

    public static final int img_route = 2131231075;

    public static final int marker_a_100 = 2131231088;

    public static final int marker_a_60 = 2131231089;

    public static final int marker_a_80 = 2131231090;

    public static final int marker_b_100 = 2131231091;

    public static final int marker_b_60 = 2131231092;

    public static final int marker_b_80 = 2131231093;

    public static final int perm_location = 2131231181;

    public static final int ph_photo_user = 2131231183;

    public static final int ph_photo_vehicle = 2131231184;

    public static final int pixel = 2131231185;

    public static final int round_button = 2131231192;

    public static final int rounded_dialog = 2131231193;

    public static final int rounded_dialog_availability = 2131231194;

    public static final int rounded_dialog_bk = 2131231195;

    public static final int rounded_dialog_style_cmv = 2131231196;

    public static final int side_nav_bar = 2131231197;

    public static final int slide1 = 2131231198;

    public static final int star = 2131231199;

    public static final int taxi_points = 2131231202;

    public static final int test_user = 2131231204;

    public static final int test_vehicle = 2131231205;

    public static final int tomorrow = 2131231206;

    public static final int toogle_color = 2131231207;

    public static final int txt_btn_login = 2131231210;

    public static final int txt_btn_register = 2131231211;
  }

  public static final class id {
    private id() {}

    public static final int FirstFragment = 2131296268;

    public static final int SecondFragment = 2131296280;

    public static final int accept = 2131296289;

    public static final int action = 2131296323;

    public static final int action_FirstFragment_to_SecondFragment = 2131296328;

    public static final int action_SecondFragment_to_FirstFragment = 2131296329;

    public static final int action_share = 2131296346;

    public static final int address = 2131296351;

    public static final int agree = 2131296354;

    public static final int agree_text = 2131296355;

    public static final int agregar_parada = 2131296356;

    public static final int alertMessage = 2131296357;

    public static final int alertMessage1 = 2131296358;

    public static final int alertTitle = 2131296359;

    public static final int arrived = 2131296373;

    public static final int beta = 2131296385;

    public static final int box = 2131296393;

    public static final int boxBoleta = 2131296394;

    public static final int boxComprobanteDataAll = 2131296395;

    public static final int boxFactura = 2131296396;

    public static final int boxTarifaCliente = 2131296397;

    public static final int box_car_seat = 2131296398;

    public static final int box_craftech = 2131296399;

    public static final int box_msg_llamativo_driver = 2131296400;

    public static final int box_today_tomorrow = 2131296401;

    public static final int btnAceptar = 2131296402;

    public static final int btnBack = 2131296403;

    public static final int btnBackMain = 2131296404;

    public static final int btnCalculatePrice = 2131296405;

    public static final int btnCancel = 2131296406;

    public static final int btnCancelRace = 2131296407;

    public static final int btnCancelarViaje = 2131296408;

    public static final int btnCanjearPremio = 2131296409;

    public static final int btnDetail = 2131296410;

    public static final int btnDrawer = 2131296411;

    public static final int btnEditarViaje = 2131296412;

    public static final int btnFinalizarRace = 2131296413;

    public static final int btnHistorial = 2131296414;

    public static final int btnIdRace = 2131296415;

    public static final int btnIniciarViaje = 2131296416;

    public static final int btnNegative = 2131296417;

    public static final int btnNext = 2131296418;

    public static final int btnPositive = 2131296419;

    public static final int btnRefresh = 2131296420;

    public static final int btnSave = 2131296421;

    public static final int btnSelectEntrada = 2131296422;

    public static final int btnSelectFechaProgramado = 2131296423;

    public static final int btnSelectSalida = 2131296424;

    public static final int btnTest = 2131296425;

    public static final int btnVerCatalogo = 2131296426;

    public static final int btn_cancel = 2131296427;

    public static final int btn_negative = 2131296428;

    public static final int btn_okay = 2131296429;

    public static final int btn_positive = 2131296430;

    public static final int btn_salir_process = 2131296431;

    public static final int buttonNegative = 2131296438;

    public static final int buttonPositive = 2131296440;

    public static final int calculator = 2131296443;

    public static final int calendar = 2131296444;

    public static final int call = 2131296445;

    public static final int cancel = 2131296447;

    public static final int cancelButton = 2131296448;

    public static final int card = 2131296451;

    public static final int card_view = 2131296452;

    public static final int carrera = 2131296453;

    public static final int center = 2131296455;

    public static final int chart = 2131296463;

    public static final int checkbox_title = 2131296465;

    public static final int choose_photo = 2131296467;

    public static final int choose_photo2 = 2131296468;

    public static final int choose_sign = 2131296469;

    public static final int circle = 2131296471;

    public static final int civ = 2131296474;

    public static final int clave = 2131296475;

    public static final int clear = 2131296476;

    public static final int clic_ganancias = 2131296478;

    public static final int close = 2131296482;

    public static final int color_btn = 2131296485;

    public static final int comentario_conductor = 2131296487;

    public static final int commission = 2131296488;

    public static final int cont = 2131296492;

    public static final int content = 2131296494;

    public static final int creator_race = 2131296504;

    public static final int date = 2131296520;

    public static final int dates = 2131296522;

    public static final int dates_cont = 2131296523;

    public static final int description = 2131296531;

    public static final int destination = 2131296537;

    public static final int desvio = 2131296538;

    public static final int dialogTitle = 2131296539;

    public static final int direccion = 2131296542;

    public static final int direcciones = 2131296543;

    public static final int distance_and_time = 2131296550;

    public static final int distancia = 2131296551;

    public static final int divider = 2131296552;

    public static final int dots = 2131296553;

    public static final int drawer_layout = 2131296562;

    public static final int dropdownMotivoCancel = 2131296563;

    public static final int dst = 2131296565;

    public static final int dst_adr = 2131296566;

    public static final int dst_cont = 2131296567;

    public static final int dst_mkr = 2131296568;

    public static final int dst_txt = 2131296569;

    public static final int email = 2131296578;

    public static final int empresa = 2131296580;

    public static final int empty = 2131296581;

    public static final int empty_btn = 2131296582;

    public static final int empty_icon = 2131296583;

    public static final int empty_text = 2131296584;

    public static final int espera = 2131296593;

    public static final int estacionamiento = 2131296594;

    public static final int estrellas_box = 2131296595;

    public static final int etAnoFabricacion = 2131296596;

    public static final int etApellido = 2131296597;

    public static final int etCelular = 2131296598;

    public static final int etClave = 2131296599;

    public static final int etCodigoReferido = 2131296600;

    public static final int etColor = 2131296601;

    public static final int etDni = 2131296602;

    public static final int etEmail = 2131296603;

    public static final int etModelo = 2131296604;

    public static final int etNombre = 2131296605;

    public static final int etNombrePasajeroVoucher = 2131296606;

    public static final int etPasajero = 2131296607;

    public static final int etPasajeroDni = 2131296608;

    public static final int etPasajeroEmail = 2131296609;

    public static final int etPasajeroPhone = 2131296610;

    public static final int etPasajeroRazonSocial = 2131296611;

    public static final int etPasajeroRuc = 2131296612;

    public static final int etPlaca = 2131296613;

    public static final int extras = 2131296617;

    public static final int fecha_programado = 2131296619;

    public static final int finish = 2131296624;

    public static final int forma_pago = 2131296635;

    public static final int foto = 2131296636;

    public static final int foto_antecedentes = 2131296637;

    public static final int foto_auto = 2131296638;

    public static final int foto_licencia = 2131296639;

    public static final int foto_soat = 2131296640;

    public static final int fotos = 2131296641;

    public static final int gain = 2131296645;

    public static final int handleTooglePasswordVisibility = 2131296654;

    public static final int hora = 2131296661;

    public static final int hora_solicitud = 2131296662;

    public static final int ic_immediate = 2131296666;

    public static final int icon = 2131296667;

    public static final int iconImageView = 2131296668;

    public static final int idServicio = 2131296673;

    public static final int id_race = 2131296674;

    public static final int id_system_text = 2131296675;

    public static final int id_type_empresa_cliente = 2131296676;

    public static final int image = 2131296680;

    public static final int imageView = 2131296681;

    public static final int info = 2131296687;

    public static final int ivClear = 2131296692;

    public static final int ivPremio = 2131296693;

    public static final int ivSearch = 2131296694;

    public static final int ivSearchDocument = 2131296695;

    public static final int iv_icon = 2131296696;

    public static final int iv_today = 2131296697;

    public static final int iv_tomorrow = 2131296698;

    public static final int label = 2131296701;

    public static final int linearLayoutBonuses = 2131296713;

    public static final int linearLayoutContainerCategory = 2131296714;

    public static final int linearLayoutGlobal = 2131296715;

    public static final int linearLayoutPescapuntos = 2131296716;

    public static final int linearLayoutPrecios = 2131296717;

    public static final int linearLayoutPremios = 2131296718;

    public static final int linearLayoutServices = 2131296719;

    public static final int linearLayoutTaxipuntos = 2131296720;

    public static final int list = 2131296721;

    public static final int list_races = 2131296724;

    public static final int llTabDriver = 2131296726;

    public static final int llTabPhotos = 2131296727;

    public static final int llTabRace = 2131296728;

    public static final int llTabRacePreview = 2131296729;

    public static final int llTabVehicle = 2131296730;

    public static final int llTabVoucher = 2131296731;

    public static final int loading = 2131296733;

    public static final int loadingGlobal = 2131296734;

    public static final int loading_text = 2131296735;

    public static final int location = 2131296737;

    public static final int location_distance = 2131296738;

    public static final int location_duration = 2131296739;

    public static final int lock = 2131296740;

    public static final int log_out = 2131296741;

    public static final int login = 2131296742;

    public static final int logout = 2131296743;

    public static final int main = 2131296746;

    public static final int map = 2131296747;

    public static final int map_cont = 2131296748;

    public static final int marker = 2131296749;

    public static final int message = 2131296841;

    public static final int messageTextView = 2131296842;

    public static final int method = 2131296843;

    public static final int monto = 2131296852;

    public static final int msg_llamativo_driver = 2131296854;

    public static final int name = 2131296879;

    public static final int nav_availability = 2131296880;

    public static final int nav_graph = 2131296882;

    public static final int nav_help = 2131296883;

    public static final int nav_historial = 2131296884;

    public static final int nav_home = 2131296885;

    public static final int nav_new_services = 2131296887;

    public static final int nav_notifications = 2131296888;

    public static final int nav_promotions = 2131296889;

    public static final int nav_scheduled_trips = 2131296890;

    public static final int nav_service_immediate = 2131296891;

    public static final int nav_settings = 2131296892;

    public static final int nav_taxi_points = 2131296893;

    public static final int nav_version = 2131296894;

    public static final int nav_view = 2131296895;

    public static final int navigate = 2131296896;

    public static final int nombre = 2131296910;

    public static final int not_appear = 2131296914;

    public static final int nvgp01 = 2131296918;

    public static final int nvgp04 = 2131296919;

    public static final int nvgp05 = 2131296920;

    public static final int op1 = 2131296925;

    public static final int op2 = 2131296926;

    public static final int orden = 2131296941;

    public static final int org = 2131296942;

    public static final int org_adr = 2131296943;

    public static final int org_cont = 2131296944;

    public static final int org_mkr = 2131296945;

    public static final int org_txt = 2131296946;

    public static final int origen = 2131296947;

    public static final int origen_cont = 2131296948;

    public static final int origen_datos = 2131296949;

    public static final int origin = 2131296950;

    public static final int overlay = 2131296954;

    public static final int pagar = 2131296957;

    public static final int pasajero = 2131296964;

    public static final int peaje = 2131296968;

    public static final int permitir = 2131296971;

    public static final int photo = 2131296972;

    public static final int polices = 2131296974;

    public static final int precio = 2131296977;

    public static final int progresNivelSatisfaccionCliente = 2131296979;

    public static final int progresPuntosAcumuladosFecha = 2131296980;

    public static final int progress = 2131296981;

    public static final int progressBar = 2131296982;

    public static final int progressCategoria = 2131296983;

    public static final int py_base = 2131296988;

    public static final int py_base_cont = 2131296989;

    public static final int py_details = 2131296990;

    public static final int py_promo = 2131296991;

    public static final int py_promo_cont = 2131296992;

    public static final int py_toll = 2131296993;

    public static final int py_toll_cont = 2131296994;

    public static final int py_toll_remove = 2131296995;

    public static final int py_wait = 2131296996;

    public static final int py_wait_cont = 2131296997;

    public static final int races = 2131296998;

    public static final int radio = 2131296999;

    public static final int radio_button = 2131297000;

    public static final int radio_text = 2131297001;

    public static final int rating_bar = 2131297002;

    public static final int rbBoleta = 2131297004;

    public static final int rbFactura = 2131297005;

    public static final int rbInmediato = 2131297006;

    public static final int rbProgramar = 2131297007;

    public static final int ready = 2131297008;

    public static final int reasonListView = 2131297009;

    public static final int rechazar = 2131297010;

    public static final int recover = 2131297011;

    public static final int register = 2131297015;

    public static final int reject = 2131297017;

    public static final int request_view = 2131297019;

    public static final int retrying = 2131297020;

    public static final int retrying_btn = 2131297021;

    public static final int review = 2131297023;

    public static final int rgTipoComprobante = 2131297024;

    public static final int rgTypeProgramacion = 2131297025;

    public static final int root = 2131297040;

    public static final int scheduled_trips = 2131297049;

    public static final int search = 2131297056;

    public static final int semaforo = 2131297073;

    public static final int servicio_aeropuerto = 2131297074;

    public static final int sign = 2131297081;

    public static final int spIdVehicle = 2131297093;

    public static final int spIdVehicleAutocomplete = 2131297094;

    public static final int spMarca = 2131297095;

    public static final int spPlacaVehiculo = 2131297096;

    public static final int spTipoAuto = 2131297097;

    public static final int spTypeService = 2131297098;

    public static final int spZona = 2131297099;

    public static final int spZonaAutocomplete = 2131297100;

    public static final int stars = 2131297114;

    public static final int state = 2131297119;

    public static final int subtitle = 2131297127;

    public static final int tabs = 2131297133;

    public static final int tarifa_cliente = 2131297147;

    public static final int tarifa_conductor = 2131297148;

    public static final int terms = 2131297149;

    public static final int text = 2131297151;

    public static final int text1 = 2131297152;

    public static final int textView = 2131297159;

    public static final int textView2 = 2131297160;

    public static final int text_comentario_cond = 2131297161;

    public static final int thumb = 2131297171;

    public static final int time = 2131297172;

    public static final int title = 2131297174;

    public static final int titleTextView = 2131297176;

    public static final int title_cont = 2131297177;

    public static final int title_pescapuntos = 2131297178;

    public static final int toolbar = 2131297182;

    public static final int total = 2131297185;

    public static final int tvApellido = 2131297198;

    public static final int tvClienteGlobal = 2131297199;

    public static final int tvClientePreview = 2131297200;

    public static final int tvComprobantePreview = 2131297201;

    public static final int tvContent = 2131297202;

    public static final int tvDestinoPreview = 2131297210;

    public static final int tvFechaProgramadoPreview = 2131297211;

    public static final int tvFormaPagoPreview = 2131297212;

    public static final int tvIdRace = 2131297216;

    public static final int tvNombre = 2131297217;

    public static final int tvOrigenPreview = 2131297218;

    public static final int tvPrecioClientePreview = 2131297219;

    public static final int tvPrecioTotal = 2131297220;

    public static final int tvTarifaConductor = 2131297221;

    public static final int tvTitle = 2131297222;

    public static final int tvTypeServicePreview = 2131297223;

    public static final int tv_amount = 2131297225;

    public static final int tv_amount_text = 2131297226;

    public static final int tv_amount_text_max = 2131297227;

    public static final int tv_comentario_conductor = 2131297228;

    public static final int tv_count_services_max_text = 2131297229;

    public static final int tv_count_services_text = 2131297230;

    public static final int tv_count_services_week = 2131297231;

    public static final int tv_destino = 2131297232;

    public static final int tv_destinos = 2131297233;

    public static final int tv_empresa = 2131297234;

    public static final int tv_empty = 2131297235;

    public static final int tv_fecha_finalizado = 2131297236;

    public static final int tv_fecha_iniciado = 2131297237;

    public static final int tv_fecha_programado = 2131297238;

    public static final int tv_fecha_venc = 2131297239;

    public static final int tv_forma_pago = 2131297240;

    public static final int tv_id_carrera = 2131297241;

    public static final int tv_message = 2131297242;

    public static final int tv_name = 2131297243;

    public static final int tv_origen = 2131297244;

    public static final int tv_pasajero = 2131297245;

    public static final int tv_peaje = 2131297246;

    public static final int tv_placa = 2131297247;

    public static final int tv_points_needed = 2131297248;

    public static final int tv_precio = 2131297249;

    public static final int tv_solicitante = 2131297250;

    public static final int tv_state = 2131297251;

    public static final int tv_tarifa_cliente = 2131297252;

    public static final int tv_tarifa_conductor = 2131297253;

    public static final int tv_tarifa_te = 2131297254;

    public static final int tv_telefono = 2131297255;

    public static final int tv_tiempo_espera = 2131297256;

    public static final int tv_tipo_cliente = 2131297257;

    public static final int tv_tipo_viaje = 2131297258;

    public static final int tv_title = 2131297259;

    public static final int tv_today = 2131297260;

    public static final int tv_tomorrow = 2131297261;

    public static final int tv_total_amount = 2131297262;

    public static final int type_service = 2131297263;

    public static final int ubicar_mapa = 2131297264;

    public static final int usuario = 2131297270;

    public static final int version = 2131297271;

    public static final int webview = 2131297284;

    public static final int zoom = 2131297299;
  }

  public static final class layout {
    private layout() {}

    public static final int acs_view = 2131492893;

    public static final int action_view_switch = 2131492894;

    public static final int activity_autocomplete = 2131492895;

    public static final int activity_detail_historial = 2131492896;

    public static final int activity_login = 2131492897;

    public static final int activity_main = 2131492898;

    public static final int activity_new_services = 2131492899;

    public static final int activity_notifications = 2131492900;

    public static final int activity_permiso = 2131492901;

    public static final int activity_race_mail = 2131492902;

    public static final int activity_races_immediate_detail = 2131492903;

    public static final int activity_register = 2131492904;

    public static final int activity_requests = 2131492905;

    public static final int activity_search = 2131492906;

    public static final int activity_settings = 2131492907;

    public static final int activity_terms = 2131492908;

    public static final int activity_test = 2131492909;

    public static final int activity_thank = 2131492910;

    public static final int activity_vavailability = 2131492911;

    public static final int activity_vcatalogo_precios = 2131492912;

    public static final int activity_vcatalogo_premios_list = 2131492913;

    public static final int activity_vdetail_servicios_activos = 2131492914;

    public static final int activity_vedit_comprobante = 2131492915;

    public static final int activity_vhistory_taxi_points = 2131492916;

    public static final int activity_vmotivo_cancel_race = 2131492917;

    public static final int activity_vrace_cancel = 2131492918;

    public static final int activity_vtaxi_points = 2131492919;

    public static final int activity_vtaxi_points_bk = 2131492920;

    public static final int alert_dialog_availability = 2131492922;

    public static final int alert_dialog_custom = 2131492923;

    public static final int alert_dialog_custom_cmv_global = 2131492924;

    public static final int alert_dialog_custom_cmv_id = 2131492925;

    public static final int alert_dialog_custom_v2 = 2131492926;

    public static final int alert_dialog_custom_yes_not = 2131492927;

    public static final int alert_dialog_dropdown_custom = 2131492928;

    public static final int alert_dialog_global_style_cmv = 2131492929;

    public static final int alert_dialog_global_style_cmv_arr = 2131492930;

    public static final int alert_dialog_rsp_custom = 2131492931;

    public static final int alert_dialog_taxi_points = 2131492932;

    public static final int app_bar_activity_home = 2131492936;

    public static final int chart_marker_earnings = 2131492938;

    public static final int content_activity_home = 2131492941;

    public static final int custom_dialog_item = 2131492945;

    public static final int custom_marker_view = 2131492946;

    public static final int d_choose_dates = 2131492947;

    public static final int d_choose_sign = 2131492948;

    public static final int d_choose_vehiculo = 2131492949;

    public static final int d_race_next_wait = 2131492950;

    public static final int dialog_pagos_adicionales = 2131492967;

    public static final int intro = 2131492972;

    public static final int item_category_precio_taxipoint = 2131492973;

    public static final int item_category_service_taxipoint = 2131492974;

    public static final int item_category_taxipoint = 2131492975;

    public static final int item_category_taxipoint_bk = 2131492976;

    public static final int item_history_taxipoint_box1 = 2131492977;

    public static final int item_history_taxipoint_box2 = 2131492978;

    public static final int item_pescapuntos_taxipoint = 2131492979;

    public static final int item_premio_taxipoint = 2131492980;

    public static final int list_item_white_text = 2131492989;

    public static final int lv_item_destinos = 2131492990;

    public static final int nav_header = 2131493080;

    public static final int nav_header_activity_home = 2131493081;

    public static final int r_active_race = 2131493113;

    public static final int r_grupo_carrera = 2131493114;

    public static final int r_historial_race = 2131493115;

    public static final int r_race_immediate = 2131493116;

    public static final int r_race_immediate_bk = 2131493117;

    public static final int r_vehiculo = 2131493118;

    public static final int radio_button_custom = 2131493119;

    public static final int row_autocomplete = 2131493120;

    public static final int row_contacts = 2131493121;

    public static final int row_dots = 2131493122;

    public static final int row_favorites = 2131493123;

    public static final int row_news = 2131493124;

    public static final int row_notifications = 2131493125;

    public static final int row_payments = 2131493126;

    public static final int row_races_history = 2131493127;

    public static final int row_referrals = 2131493128;

    public static final int row_reviews = 2131493129;

    public static final int row_search = 2131493130;

    public static final int row_week = 2131493131;

    public static final int row_week_pager = 2131493132;

    public static final int tab_profile = 2131493137;

    public static final int template_linear = 2131493138;

    public static final int unlock_main = 2131493139;

    public static final int v_choose_point = 2131493140;

    public static final int v_earnings = 2131493141;

    public static final int v_grupo = 2131493142;

    public static final int v_historial = 2131493143;

    public static final int v_perm_location = 2131493144;

    public static final int v_pre_request = 2131493145;

    public static final int v_process = 2131493146;

    public static final int v_races = 2131493147;

    public static final int v_races_immediate = 2131493148;

    public static final int v_splash = 2131493149;
  }

  public static final class menu {
    private menu() {}

    public static final int activity_thank = 2131623936;

    public static final int drawer = 2131623938;

    public static final int share = 2131623939;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_asapp = 2131689473;

    public static final int ic_launcher_smartcab = 2131689474;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 2131755008;
  }

  public static final class raw {
    private raw() {}

    public static final int alert_red = 2131886080;

    public static final int claxon = 2131886081;

    public static final int map_style = 2131886083;

    public static final int new_servicio = 2131886084;

    public static final int notification = 2131886085;

    public static final int nuevo_servicio_asignado = 2131886086;

    public static final int servicio_inmediate = 2131886087;

    public static final int servicio_modificado = 2131886088;
  }

  public static final class string {
    private string() {}

    public static final int action_settings = 2131951653;

    public static final int activity_availability = 2131951654;

    public static final int activity_detalle_historial = 2131951655;

    public static final int activity_edit_comprobante = 2131951656;

    public static final int activity_map = 2131951657;

    public static final int activity_motivo_cancel_race = 2131951658;

    public static final int activity_new_services = 2131951659;

    public static final int activity_register = 2131951660;

    public static final int activity_taxi_points = 2131951661;

    public static final int activity_thank = 2131951662;

    public static final int add_destination = 2131951663;

    public static final int agree_terms = 2131951664;

    public static final int air_conditioner = 2131951665;

    public static final int airport = 2131951666;

    public static final int app_name = 2131951668;

    public static final int auxiliary = 2131951670;

    public static final int beach = 2131951673;

    public static final int bill = 2131951674;

    public static final int cdrp_fri = 2131951690;

    public static final int cdrp_mon = 2131951691;

    public static final int cdrp_sat = 2131951692;

    public static final int cdrp_sun = 2131951693;

    public static final int cdrp_thu = 2131951694;

    public static final int cdrp_tue = 2131951695;

    public static final int cdrp_wed = 2131951696;

    public static final int charger = 2131951700;

    public static final int com_crashlytics_android_build_id = 2131951702;

    public static final int dash = 2131951731;

    public static final int default_web_client_id = 2131951734;

    public static final int dot_reason_0 = 2131951744;

    public static final int dot_reason_1 = 2131951745;

    public static final int dot_reason_2 = 2131951746;

    public static final int dot_reason_3 = 2131951747;

    public static final int driver_no_connected = 2131951748;

    public static final int earnings = 2131951749;

    public static final int email = 2131951750;

    public static final int empty_text = 2131951751;

    public static final int enter_the_address = 2131951752;

    public static final int first_fragment_label = 2131951762;

    public static final int gcm_defaultSenderId = 2131951768;

    public static final int google_api_key = 2131951769;

    public static final int google_app_id = 2131951770;

    public static final int google_crash_reporting_api_key = 2131951771;

    public static final int google_maps_api_key = 2131951772;

    public static final int google_storage_bucket = 2131951773;

    public static final int has_service_aeropuerto = 2131951774;

    public static final int hello_first_fragment = 2131951775;

    public static final int hello_second_fragment = 2131951776;

    public static final int historial_servicios = 2131951779;

    public static final int invalid_agree = 2131951781;

    public static final int invitations = 2131951782;

    public static final int loading = 2131951828;

    public static final int log_out = 2131951829;

    public static final int lorem_ipsum = 2131951830;

    public static final int nav_available = 2131951941;

    public static final int nav_calculator = 2131951942;

    public static final int nav_call = 2131951943;

    public static final int nav_dots_history = 2131951944;

    public static final int nav_emergency_message = 2131951945;

    public static final int nav_invite_drivers = 2131951946;

    public static final int nav_invite_passengers = 2131951947;

    public static final int nav_legal = 2131951948;

    public static final int nav_logout = 2131951949;

    public static final int nav_news = 2131951950;

    public static final int nav_notifications = 2131951951;

    public static final int nav_payments = 2131951952;

    public static final int nav_profile = 2131951953;

    public static final int nav_races = 2131951954;

    public static final int nav_settings = 2131951955;

    public static final int nav_tutorial = 2131951956;

    public static final int next = 2131951957;

    public static final int no_access_immediate = 2131951958;

    public static final int pet = 2131951965;

    public static final int previous = 2131951967;

    public static final int project_id = 2131951968;

    public static final int races_cancel = 2131951970;

    public static final int races_immediate_detail = 2131951971;

    public static final int retryng = 2131951972;

    public static final int search_msg_subtitle = 2131951976;

    public static final int search_msg_title = 2131951977;

    public static final int second_fragment_label = 2131951981;

    public static final int service_automatic = 2131951983;

    public static final int service_custom = 2131951984;

    public static final int service_scheduled = 2131951985;

    public static final int share = 2131951990;

    public static final int suitcases = 2131951994;

    public static final int taxi_request = 2131951996;

    public static final int title_activity_activity_home = 2131951997;

    public static final int title_activity_vcatalogo_premios = 2131951998;

    public static final int title_activity_vtest = 2131951999;

    public static final int title_bonificaciones = 2131952000;

    public static final int title_taxipoints = 2131952001;

    public static final int version_x = 2131952007;

    public static final int was_error = 2131952008;

    public static final int was_error2 = 2131952009;

    public static final int wheelchair = 2131952010;

    public static final int wifi = 2131952011;

    public static final int x_km = 2131952012;

    public static final int x_min = 2131952013;

    public static final int x_pc = 2131952014;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 2132017164;

    public static final int AppThemeCustom = 2132017169;

    public static final int AppTheme_AppBarOverlay = 2132017165;

    public static final int AppTheme_NoAB = 2132017166;

    public static final int AppTheme_NoActionBar = 2132017167;

    public static final int AppTheme_PopupOverlay = 2132017168;

    public static final int Base_AppTheme = 2132017175;

    public static final int Btn = 2132017448;

    public static final int Btn_Yellow = 2132017449;

    public static final int CustomAlertDialogTheme = 2132017454;

    public static final int Dialog = 2132017457;

    public static final int EditText = 2132017458;

    public static final int EditTextAccent = 2132017459;

    public static final int EditTextDark = 2132017460;

    public static final int ExtCheck = 2132017461;

    public static final int ExtCont = 2132017462;

    public static final int ExtIcon = 2132017463;

    public static final int ExtText = 2132017464;

    public static final int NavigationView = 2132017538;

    public static final int RatingBar = 2132017584;

    public static final int TextView = 2132017790;

    public static final int Theme_Main = 2132017819;

    public static final int Theme_MainBase = 2132017820;

    public static final int Theme_NoAB = 2132017898;

    public static final int Theme_Splash = 2132017899;

    public static final int Theme_Transparent = 2132017900;

    public static final int ToggleButton = 2132018015;

    public static final int rating_percent = 2132018416;

    public static final int rating_percent_container = 2132018417;

    public static final int rating_percent_text = 2132018418;

    public static final int rating_stars = 2132018419;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] TextViewFont = {
      2130970165
    };

    public static final int TextViewFont_tipo = 0;

    public static final int[] UnlockBar = {
      2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968618, 2130968619, 2130968620,
      2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626
    };

    public static final int UnlockBar_acs_borderColor = 0;

    public static final int UnlockBar_acs_borderRadius = 1;

    public static final int UnlockBar_acs_borderWidth = 2;

    public static final int UnlockBar_acs_colorOff = 3;

    public static final int UnlockBar_acs_colorOn = 4;

    public static final int UnlockBar_acs_state = 5;

    public static final int UnlockBar_acs_textColorOff = 6;

    public static final int UnlockBar_acs_textColorOn = 7;

    public static final int UnlockBar_acs_textOff = 8;

    public static final int UnlockBar_acs_textOn = 9;

    public static final int UnlockBar_acs_thumbHeight = 10;

    public static final int UnlockBar_acs_thumbOff = 11;

    public static final int UnlockBar_acs_thumbOn = 12;

    public static final int UnlockBar_acs_thumbWidth = 13;
  }
}
