/*
 * Holds one order as public String and Boolean fields, filled either from explicit arguments or
 * from a JSON object, with no validation here.
 */
package com.calrorix.snappyliterepartidores.modelos;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PedidoWhats implements Serializable {

    public String idpedido;
    public String nombre;
    public String direccion;
    public String telefono;
    public String idzona;
    public String idsolicitante;
    public String tiempo;
    public String comentario;
    public String fechacreacion;
    public String nombrezona;
    public String numeropedidos;
    public Boolean recoger;
    public Boolean asignado;
    public Boolean borrado;

    /**
     * The arguments are not in field order: mAsignado comes sixth, mRecoger tenth and mBorrado
     * twelfth. Callers must follow this sequence, not the field list.
     */
    public PedidoWhats(String mIdpedido, String mNombre, String mDireccion, String mTelefono, String mIdzona , Boolean mAsignado, String mIdsolicitante, String mTiempo, String mComentario, Boolean mRecoger, String mFechacreacion, Boolean mBorrado, String mNombrezona, String mNumeropedidos){
        idpedido       = mIdpedido;
        nombre         = mNombre;
        direccion      = mDireccion;
        telefono       = mTelefono;
        idzona         = mIdzona;
        asignado       = mAsignado;
        idsolicitante  = mIdsolicitante;
        tiempo         = mTiempo;
        comentario     = mComentario;
        recoger        = mRecoger;
        fechacreacion  = mFechacreacion;
        borrado        = mBorrado;
        nombrezona     = mNombrezona;
        numeropedidos  = mNumeropedidos;
    }

    /**
     * Missing keys and JSON nulls become "" for every string field.
     */
    public PedidoWhats(JSONObject object_item){
        try{
            idpedido        = object_item.isNull("idpedido") ? "" : object_item.getString("idpedido");
            nombre          = object_item.isNull("nombre") ? "" : object_item.getString("nombre");
            direccion       = object_item.isNull("direccion") ? "" : object_item.getString("direccion");
            telefono        = object_item.isNull("telefono") ? "" : object_item.getString("telefono");
            idzona          = object_item.isNull("idzona") ? "" : object_item.getString("idzona");
            idsolicitante   = object_item.isNull("idsolicitante") ? "" : object_item.getString("idsolicitante");
            tiempo          = object_item.isNull("tiempo") ? "" : object_item.getString("tiempo");
            comentario      = object_item.isNull("comentario") ? "" : object_item.getString("comentario");
            fechacreacion   = object_item.isNull("fechacreacion") ? "" : object_item.getString("fechacreacion");
            nombrezona      = object_item.isNull("nombrezona") ? "" : object_item.getString("nombrezona");
            numeropedidos   = object_item.isNull("numeropedidos") ? "" : object_item.getString("numeropedidos");
            // Each flag is false only when its value's string form is exactly "0"; "1", "false" or
            // any other text counts as true. These three keys are not null-checked, so a missing
            // one throws before its assignment.
            recoger         = object_item.getString("recoger").equals("0") ? false : true;
            asignado        = object_item.getString("asignado").equals("0") ? false : true;
            borrado         = object_item.getString("borrado").equals("0") ? false : true;
        }catch (JSONException jsone){
            jsone.printStackTrace();
        }
    }

}
