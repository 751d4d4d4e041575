/*
 * Lists the orders passed as a JSON array in the "pedidos" extra and returns the one picked to the
 * caller: onCreate parses them into Solicitud objects for the adapter, onDestroy stops the
 * adapter's timer, and pedidoSeleccionado sends the choice back with RESULT_OK and closes the
 * screen.
 */
package com.calrorix.snappyliterepartidores.repartidores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.calrorix.snappyliterepartidores.R;
import com.calrorix.snappyliterepartidores.adaptadores.PedidosLlamadasNuevosAdapter;
import com.calrorix.snappyliterepartidores.modelos.Solicitud;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class PedidosActivity extends Activity {

    ArrayList<Solicitud> pedidos = new ArrayList<>();
    PedidosLlamadasNuevosAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String texto = getIntent().getStringExtra("pedidos");
        try{
            // A missing extra reads as an empty array. On a JSONException the list keeps only the
            // orders parsed before it, so text that is not an array shows an empty list.
            JSONArray array = new JSONArray(texto == null ? "[]" : texto);
            for (int i = 0; i < array.length(); i++) {
                pedidos.add(new Solicitud(array.getJSONObject(i)));
            }
        }catch (JSONException jsone){
            jsone.printStackTrace();
        }

        ListView lstPedidos = new ListView(this);
        adapter = new PedidosLlamadasNuevosAdapter(this, R.layout.celda_pedido_whats, pedidos);
        lstPedidos.setAdapter(adapter);
        setContentView(lstPedidos);
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's countdown so it no longer updates rows once the screen is gone.
        adapter.detenerTimer();
        super.onDestroy();
    }

    public void pedidoSeleccionado(Solicitud pedido) {
        Intent datos = new Intent();
        datos.putExtra("pedido", pedido);
        setResult(RESULT_OK, datos);
        finish();
    }
}
