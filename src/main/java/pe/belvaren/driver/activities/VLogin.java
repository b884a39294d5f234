/*
 * Login screen: validates the email and clave fields and sends them. On success it stores the
 * returned token, calls api.reload, opens the splash and closes itself. Recovery sends only the
 * email and shows whatever message comes back; registration opens its own screen.
 */
package pe.belvaren.driver.activities;

import acs.utils.Acs;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;

import pe.belvaren.conductor.R;
import pe.belvaren.conductor.databinding.ActivityLoginBinding;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Login;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Util;

/**
 * Login: a good email and clave store the session token and go back through the splash, which
 * verifies it; the password can also be recovered by email, or an account registered.
 */
public class VLogin extends Base {

    private ActivityLoginBinding binding;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shows the version name followed by the version code in brackets.
        binding.version.setText(String.format("v%s (%s)", Util.getVersionName(), Util.getVersionCode()));
        binding.login.setOnClickListener(v -> login());
        binding.recover.setOnClickListener(v -> recover());
        binding.register.setOnClickListener(v -> Nav.openRegister(ctx));
        // A null transformation means the clave is shown as plain text, so each tap switches
        // between masked and visible.
        binding.handleTooglePasswordVisibility.setOnClickListener(v ->
                binding.clave.setTransformationMethod(binding.clave.getTransformationMethod() == null
                        ? PasswordTransformationMethod.getInstance() : null));
    }

    private void login() {
        // The email is trimmed but the clave is sent exactly as typed, spaces included.
        String email = binding.usuario.getText().toString().trim();
        String clave = binding.clave.getText().toString();
        if (Acs.isEmpty(email) || Acs.isEmpty(clave)) {
            Util.alert(ctx, R.string.login_empty);
            return;
        }
        binding.login.setLoading();
        api.login(email, clave, new L<Login>() {
            @Override public void onSuccess(Login rsp) {
                binding.login.hideLoading();
                if (rsp.success()) {
                    // The token is stored before api.reload runs and before the splash opens.
                    pref.setToken(rsp.token);
                    api.reload();
                    VSplash.open(ctx);
                    // Finishing removes the login from the back stack, so back from the splash
                    // does not return here.
                    finish();
                } else {
                    Util.alert(ctx, rsp.msg);
                }
            }

            @Override public void onError() {
                binding.login.hideLoading();
                Util.alert(ctx, R.string.was_error2);
            }
        });
    }

    private void recover() {
        String email = binding.usuario.getText().toString().trim();
        if (Acs.isEmpty(email)) {
            Util.alert(ctx, R.string.recover_empty);
            return;
        }
        api.recover(email, new LL<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                Util.alert(ctx, rsp.msg);
            }
        });
    }
}
