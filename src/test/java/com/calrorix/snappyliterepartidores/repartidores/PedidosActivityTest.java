/*
 * Drives PedidosActivity under Robolectric with order lists built as JSON text. The tests check
 * the row texts, the result returned on a row click, the countdown's text and colour as time
 * passes, and that closing the screen stops the countdown. Each test builds its own activity
 * through iniciar and reads rows through texto.
 */
package com.calrorix.snappyliterepartidores.repartidores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calrorix.snappyliterepartidores.R;
import com.calrorix.snappyliterepartidores.modelos.Solicitud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PedidosActivityTest {

    /**
     * Builds one order as JSON by plain concatenation, so id, cliente and tiempo must not contain
     * quotes. A negative age gives the date "ayer", which is not in the yyyy-MM-dd HH:mm:ss form.
     * Otherwise the date is now minus the age; for example, 123 minutes is 7,380,000 ms ago.
     */
    private static String pedido(String id, String cliente, long creadoHaceMinutos, String tiempo) {
        String fecha = creadoHaceMinutos < 0 ? "ayer" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - creadoHaceMinutos * 60000));
        return "{\"id\":\"" + id + "\",\"cliente\":\"" + cliente + "\",\"direccionrecolecta\":\"Centro\","
                + "\"direccionentrega\":\"Norte\",\"comentario\":null,\"costo\":\"45\",\"tiempo\":\"" + tiempo + "\","
                + "\"fechacreacion\":\"" + fecha + "\"}";
    }

    private static PedidosActivity iniciar(String pedidos) {
        Intent intent = new Intent().putExtra("pedidos", pedidos);
        return Robolectric.buildActivity(PedidosActivity.class, intent).setup().get();
    }

    /**
     * The activity sets the ListView itself as its content, so it is the first child of
     * android.R.id.content.
     */
    private static ListView lista(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * With no view to reuse, each call asks the adapter for a new row that is not attached to the
     * list.
     */
    private static TextView texto(ListView lista, int fila, int id) {
        return lista.getAdapter().getView(fila, null, lista).findViewById(id);
    }

    private static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void muestraLosPedidosYDevuelveElElegido() {
        PedidosActivity activity = iniciar("[" + pedido("7", "Ana", 0, "30") + "," + pedido("8", "Luis", 0, "30") + "]");
        ListView lista = lista(activity);

        // setup() has already laid the list out, so both rows are attached as children.
        assertEquals(2, lista.getChildCount());
        assertEquals("Pedido nuevo", texto(lista, 1, R.id.txtRecoger).getText().toString());
        assertEquals("Cliente: Luis", texto(lista, 1, R.id.txtNombre).getText().toString());
        assertEquals("Recoger en: Centro", texto(lista, 1, R.id.txtDireccion).getText().toString());
        assertEquals("Entregar en: Norte", texto(lista, 1, R.id.txtZona).getText().toString());
        // A null comentario is expected to show as a blank line after the label.
        assertEquals("Comentario:\n ", texto(lista, 1, R.id.txtComentario).getText().toString());
        assertEquals("$45", texto(lista, 1, R.id.txtCantidad).getText().toString());

        // Clicking the second row must return order 8 with RESULT_OK and finish the screen.
        lista.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Solicitud elegido = (Solicitud) shadowOf(activity).getResultIntent().getSerializableExtra("pedido");
        assertEquals("8", elegido.getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textoQueNoEsUnArregloDaUnaListaVacia() {
        assertEquals(0, lista(iniciar("{\"id\":\"7\"}")).getAdapter().getCount());
    }

    @Test
    public void laCuentaRegresivaAvanzaYMarcaLosRetrasos() throws InterruptedException {
        // There are four cases. Order 1 is new with 30 to go. Order 2 was made 123 minutes ago
        // with 15, so it is late. Order 3 has an unreadable date, and order 4 has an empty tiempo.
        // The last two both expect the "ready" text.
        PedidosActivity activity = iniciar("[" + pedido("1", "Ana", 0, "30") + "," + pedido("2", "Luis", 123, "15")
                + "," + pedido("3", "Eva", -1, "15") + "," + pedido("4", "Rosa", 0, "") + "]");
        ListView lista = lista(activity);

        TextView aTiempo = texto(lista, 0, R.id.txtTiempo);
        String antes = aTiempo.getText().toString();
        assertTrue(antes, antes.startsWith("Listo en:"));
        assertEquals(color(activity, R.color.colorPrimary), aTiempo.getCurrentTextColor());
        // After a real pause and idling the main looper, the text of the row built earlier is
        // expected to have changed.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(antes, aTiempo.getText().toString());

        TextView retrasado = texto(lista, 1, R.id.txtTiempo);
        assertTrue(retrasado.getText().toString(), retrasado.getText().toString().startsWith("Retrasado:"));
        // The delay must appear without a minus sign even though the order is past its time.
        assertTrue(retrasado.getText().toString(), !retrasado.getText().toString().contains("-"));
        assertEquals(color(activity, R.color.bpRed), retrasado.getCurrentTextColor());

        TextView sinFecha = texto(lista, 2, R.id.txtTiempo);
        assertEquals("Ya esta listo!!!", sinFecha.getText().toString());
        assertEquals(color(activity, R.color.bpRed), sinFecha.getCurrentTextColor());
        assertEquals("Ya esta listo!!!", texto(lista, 3, R.id.txtTiempo).getText().toString());
    }

    @Test
    public void alCerrarLaPantallaSeDetieneLaCuentaRegresiva() throws InterruptedException {
        ActivityController<PedidosActivity> pantalla = Robolectric.buildActivity(PedidosActivity.class,
                new Intent().putExtra("pedidos", "[" + pedido("1", "Ana", 0, "30") + "]")).setup();
        TextView tiempo = texto(lista(pantalla.get()), 0, R.id.txtTiempo);
        String antes = tiempo.getText().toString();
        // Destroying the screen runs onDestroy, which stops the timer, so the same wait as above
        // must leave the text unchanged.
        pantalla.destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(antes, tiempo.getText().toString());
    }
}
