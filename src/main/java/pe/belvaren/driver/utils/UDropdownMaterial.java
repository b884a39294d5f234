/*
 * Connects dropdown views to adapters. Plain string lists and arrays get a platform ArrayAdapter,
 * Pair lists get AdapterPair or AdapterPairSimple, and any type T goes through AdapterGeneric
 * together with an ItemAdapter. The custom and generic loaders also install a click listener that
 * maps the tapped position back to the adapter's item and passes it to an optional callback. The
 * lookup helpers search Pair and Zone lists by the text of the id.
 */
package pe.belvaren.driver.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.driver.adapters.AdapterGeneric;
import pe.belvaren.driver.adapters.AdapterPair;
import pe.belvaren.driver.adapters.AdapterPairSimple;
import pe.belvaren.driver.interfaces.ItemAdapter;
import pe.belvaren.driver.models.Pair;
import pe.belvaren.driver.models.Zone;

public class UDropdownMaterial {

    public static void loadItems(Context context, AutoCompleteTextView view, ArrayList<String> data){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item , data);
        view.setAdapter(adapter);
    }

    public static void loadItemsSimple(Context context, Spinner view, List<Pair> data){
        AdapterPair adapter = new AdapterPair(context, data);
        // The dropdown layout applies to the opened list, while the closed Spinner shows whatever
        // view AdapterPair creates.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }

    public static void loadItems(Context context, AutoCompleteTextView view, String[] data){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, data);
        view.setAdapter(adapter);
    }

    public static void loadItemsSimple(Context context, AutoCompleteTextView view, String[] data){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, data);
        view.setAdapter(adapter);
    }

    public static void loadItemsCustom(Context context, AutoCompleteTextView view, List<Pair> data, OnItemSelectedListener listener){
        AdapterPairSimple adapter = new AdapterPairSimple(context, data);
        view.setAdapter(adapter);
        // Replaces any item click listener already set on the view; the item is read from this
        // adapter at the clicked position.
        view.setOnItemClickListener((parent, view1, position, id) -> {
            Pair selectedItem = adapter.getItem(position);
            // A null listener is allowed, and a click then only updates the view in the platform's
            // usual way.
            if (listener != null) {
                listener.onItemSelected(selectedItem);
            }
        });
    }

    // Interfaz para manejar eventos de selección
    public interface OnItemSelectedListener {
        void onItemSelected(Pair selectedItem);
    }


    // Método genérico para cualquier tipo de dato
    public static <T> void loadItemsGeneric(Context context, AutoCompleteTextView view, List<T> data, ItemAdapter<T> itemAdapter, OnItemSelectedGenericListener<T> listener) {
        AdapterGeneric<T> adapter = new AdapterGeneric<>(context, data, itemAdapter);
        view.setAdapter(adapter);
        view.setOnItemClickListener((parent, view1, position, id) -> {
            T selectedItem = adapter.getItem(position);
            if (listener != null) {
                listener.onItemSelected(selectedItem);
            }
        });
    }

    // Interfaz para manejar eventos de selección genéricos
    public interface OnItemSelectedGenericListener<T> {
        void onItemSelected(T selectedItem);
    }


    public static Pair findPairById(List<Pair> pairs, String providedId) {
        for (Pair pair : pairs) {
            // Each pair's id must be non-null or equals throws; a null providedId matches nothing,
            // giving null, and the first match wins.
            if (pair.getId().equals(providedId)) {
                return pair;
            }
        }
        return null; // Devuelve null si no se encuentra la pareja con el ID proporcionado
    }

    public static int getIndexPairById(List<Pair> data, String id) {
        for (Pair pair : data) {
            if (pair.getId().equals(id)) {
                // Returns the position indexOf finds for the first pair whose id matches, or -1
                // when no pair matches.
                return data.indexOf(pair);
            }
        }
        return -1;
    }

    public static String getNameByIdPair(String idProvided, List<Pair> list) {
        for (Pair pair : list) {
            if (pair.getId().equals(idProvided)) {
                return pair.getName();
            }
        }
        return null;
    }

    public static String getNameByIdZone(String idProvided, List<Zone> list) {
        for (Zone zone : list) {
            // Compares the id as text, so a zone id of 5 matches "5" but not "05"; it returns the
            // first matching zone's name, or null.
            if (String.valueOf(zone.id).equals(idProvided)) {
                return zone.nombre;
            }
        }
        return null;
    }

}
