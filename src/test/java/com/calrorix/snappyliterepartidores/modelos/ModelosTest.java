/*
 * Checks that the models turn JSON nulls into text and turn string or numeric flags into booleans.
 */
package com.calrorix.snappyliterepartidores.modelos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ModelosTest {

    @Test
    public void solicitudCambiaLosNulosPorTextoVacio() throws JSONException {
        Solicitud solicitud = new Solicitud(new JSONObject("{\"id\":\"5\",\"cliente\":null,\"snapper\":null}"));

        assertEquals("5", solicitud.getId());
        assertEquals("", solicitud.getCliente());
        // A null snapper becomes a fixed label rather than empty text, unlike the null cliente.
        assertEquals("Aún sin asignar", solicitud.getSnapper());
    }

    @Test
    public void pedidoWhatsLeeNulosYBanderas() throws JSONException {
        PedidoWhats pedido = new PedidoWhats(new JSONObject(
                "{\"idpedido\":\"9\",\"nombre\":null,\"recoger\":\"0\",\"asignado\":\"1\",\"borrado\":0}"));

        assertEquals("9", pedido.idpedido);
        assertEquals("", pedido.nombre);
        // The flags arrive as the strings "0" and "1", and borrado as the number 0. Each must
        // still read as a boolean.
        assertFalse(pedido.recoger);
        assertTrue(pedido.asignado);
        assertFalse(pedido.borrado);
    }
}
