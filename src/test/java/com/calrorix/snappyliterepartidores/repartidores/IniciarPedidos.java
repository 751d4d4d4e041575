/*
 * Runs PedidosActivity on orders read from the file named by the pedidos system property and
 * prints each row's texts. After a two-second wait it prints the countdown field of each row
 * again. When the seleccionar property is set, it clicks that row and prints the returned result.
 * The rows are built once and kept in filas, so the second print and the click act on the same
 * views.
 */
package com.calrorix.snappyliterepartidores.repartidores;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrorix.snappyliterepartidores.R;
import com.calrorix.snappyliterepartidores.modelos.Solicitud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** El anfitrión de la app: abre PedidosActivity con el archivo -Dpedidos y toca la fila -Dseleccionar. */
@RunWith(RobolectricTestRunner.class)
public class IniciarPedidos {

    @Test
    public void iniciar() throws Exception {
        Intent intent = new Intent().putExtra("pedidos", new String(Files.readAllBytes(Paths.get(System.getProperty("pedidos")))));
        PedidosActivity activity = Robolectric.buildActivity(PedidosActivity.class, intent).setup().get();
        ListView lista = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter adapter = lista.getAdapter();

        View[] filas = new View[adapter.getCount()];
        for (int i = 0; i < filas.length; i++) {
            filas[i] = adapter.getView(i, null, lista);
            // Assumes each row is a ViewGroup whose direct children are all TextViews. Newlines
            // are flattened so each row prints on one line.
            ViewGroup celda = (ViewGroup) filas[i];
            StringBuilder linea = new StringBuilder();
            for (int j = 0; j < celda.getChildCount(); j++) {
                linea.append(j == 0 ? "" : " | ").append(((TextView) celda.getChildAt(j)).getText().toString().replace("\n", " "));
            }
            System.out.println(i + ": " + linea);
        }

        // The real wait lets the countdown move on, and idling the main looper runs what it has
        // queued, so the times printed next should differ from the first print.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < filas.length; i++) {
            System.out.println(i + ": " + ((TextView) filas[i].findViewById(R.id.txtTiempo)).getText().toString().replace("\n", " "));
        }

        String seleccionar = System.getProperty("seleccionar");
        if (seleccionar != null) {
            // The property is a zero-based row index into filas.
            filas[Integer.parseInt(seleccionar)].performClick();
            Solicitud pedido = (Solicitud) shadowOf(activity).getResultIntent().getSerializableExtra("pedido");
            System.out.println("Resultado: " + shadowOf(activity).getResultCode() + ", pedido " + pedido.getId() + " de " + pedido.getCliente());
        }
    }
}
