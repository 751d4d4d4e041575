/*
 * Holds one delivery request entirely as Strings, with a getter and setter for every field and two
 * constructors. The no-argument constructor sets the four coordinates to "0" and leaves everything
 * else null. The JSON constructor fills every field, using "" for absent or null keys and a fixed
 * placeholder for snapper. The adapter in this document reads cliente, direccionentrega,
 * direccionrecolecta, comentario, costo, tiempo and fechacreacion, and parses the last two to
 * drive its countdown.
 */
package com.calrorix.snappyliterepartidores.modelos;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, so default Java serialization covers the whole object. Adding a field
 * of a non-serializable type would make serializing it throw.
 */
public class Solicitud implements Serializable {

    private String id;
    private String idciudad;
    private String idsnapper;
    private String direccionentrega;
    /**
     * Coordinates stay as text. They are "0" after the no-argument constructor but "" when the
     * JSON omits them, so code converting them to numbers must handle both.
     */
    private String latitudentrega;
    private String longitudentrega;
    private String direccionrecolecta;
    private String latitudrecolecta;
    private String longitudrecolecta;
    private String costo;
    private String tiempo;
    private String comentario;
    private String enviar;
    private String direccionentreganombre;
    private String direccionrecolectanombre;
    private String fechacreacion;
    private String proceso;
    private String snapper;
    private String foto;
    private String telefono;
    private String cliente;
    private String idcliente;

    /**
     * Only the coordinates get defaults; every other getter returns null until its setter is
     * called.
     */
    public Solicitud(){
        latitudrecolecta  = "0";
        longitudrecolecta = "0";
        latitudentrega    = "0";
        longitudentrega   = "0";
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either case yields "".
     */
    public Solicitud(JSONObject object_item){
        try{
            id                         = object_item.isNull("id") ? "" : object_item.getString("id");
            idciudad                   = object_item.isNull("idciudad") ? "" : object_item.getString("idciudad");
            idsnapper                  = object_item.isNull("idsnapper") ? "" : object_item.getString("idsnapper");
            proceso                    = object_item.isNull("proceso") ? "" : object_item.getString("proceso");
            direccionentreganombre     = object_item.isNull("direccionentreganombre") ? "" : object_item.getString("direccionentreganombre");
            direccionentrega           = object_item.isNull("direccionentrega") ? "" : object_item.getString("direccionentrega");
            latitudentrega             = object_item.isNull("latitudentrega") ? "" : object_item.getString("latitudentrega");
            longitudentrega            = object_item.isNull("longitudentrega") ? "" : object_item.getString("longitudentrega");
            direccionrecolectanombre   = object_item.isNull("direccionrecolectanombre") ? "" : object_item.getString("direccionrecolectanombre");
            direccionrecolecta         = object_item.isNull("direccionrecolecta") ? "" : object_item.getString("direccionrecolecta");
            latitudrecolecta           = object_item.isNull("latitudrecolecta") ? "" : object_item.getString("latitudrecolecta");
            longitudrecolecta          = object_item.isNull("longitudrecolecta") ? "" : object_item.getString("longitudrecolecta");
            costo                      = object_item.isNull("costo") ? "" : object_item.getString("costo");
            tiempo                     = object_item.isNull("tiempo") ? "" : object_item.getString("tiempo");
            comentario                 = object_item.isNull("comentario") ? "" : object_item.getString("comentario");
            enviar                     = object_item.isNull("enviar") ? "" : object_item.getString("enviar");
            fechacreacion              = object_item.isNull("fechacreacion") ? "" : object_item.getString("fechacreacion");
            // Unlike the other fields, a missing snapper becomes the visible text "Aún sin
            // asignar" rather than "", so an empty-string check will not detect it.
            snapper                    = object_item.isNull("snapper") ? "Aún sin asignar" : object_item.getString("snapper");
            foto                       = object_item.isNull("foto") ? "" : object_item.getString("foto");
            telefono                   = object_item.isNull("telefono") ? "" : object_item.getString("telefono");
            cliente                    = object_item.isNull("cliente") ? "" : object_item.getString("cliente");
            idcliente                  = object_item.isNull("idcliente") ? "" : object_item.getString("idcliente");
        }catch (JSONException jsone){
            jsone.printStackTrace();
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdciudad() {
        return idciudad;
    }

    public void setIdciudad(String idciudad) {
        this.idciudad = idciudad;
    }

    public String getIdsnapper() {
        return idsnapper;
    }

    public void setIdsnapper(String idsnapper) {
        this.idsnapper = idsnapper;
    }

    public String getDireccionentrega() {
        return direccionentrega;
    }

    public void setDireccionentrega(String direccionentrega) {
        this.direccionentrega = direccionentrega;
    }

    public String getLatitudentrega() {
        return latitudentrega;
    }

    public void setLatitudentrega(String latitudentrega) {
        this.latitudentrega = latitudentrega;
    }

    public String getDireccionrecolecta() {
        return direccionrecolecta;
    }

    public void setDireccionrecolecta(String direccionrecolecta) {
        this.direccionrecolecta = direccionrecolecta;
    }

    public String getLatitudrecolecta() {
        return latitudrecolecta;
    }

    public void setLatitudrecolecta(String latitudrecolecta) {
        this.latitudrecolecta = latitudrecolecta;
    }

    public String getLongitudrecolecta() {
        return longitudrecolecta;
    }

    public void setLongitudrecolecta(String longitudrecolecta) {
        this.longitudrecolecta = longitudrecolecta;
    }

    /**
     * The adapter shows this as it is, after a "$" sign, without formatting or parsing it.
     */
    public String getCosto() {
        return costo;
    }

    public void setCosto(String costo) {
        this.costo = costo;
    }

    /**
     * The adapter parses this with Long.parseLong as minutes added to fechacreacion. An empty
     * value or decimal text falls into its fallback label.
     */
    public String getTiempo() {
        return tiempo;
    }

    /**
     * Accepts any string; a non-integer value only shows up as the fallback countdown text.
     */
    public void setTiempo(String tiempo) {
        this.tiempo = tiempo;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getEnviar() {
        return enviar;
    }

    public void setEnviar(String enviar) {
        this.enviar = enviar;
    }

    public String getLongitudentrega() {
        return longitudentrega;
    }

    public void setLongitudentrega(String longitudentrega) {
        this.longitudentrega = longitudentrega;
    }

    public String getDireccionentreganombre() {
        return direccionentreganombre;
    }

    public void setDireccionentreganombre(String direccionentreganombre) {
        this.direccionentreganombre = direccionentreganombre;
    }

    public String getDireccionrecolectanombre() {
        return direccionrecolectanombre;
    }

    public void setDireccionrecolectanombre(String direccionrecolectanombre) {
        this.direccionrecolectanombre = direccionrecolectanombre;
    }

    /**
     * Expected in the yyyy-MM-dd HH:mm:ss form the adapter parses. The "" stored by the JSON
     * constructor for a missing value makes that parse fail.
     */
    public String getFechacreacion() {
        return fechacreacion;
    }

    public void setFechacreacion(String fechacreacion) {
        this.fechacreacion = fechacreacion;
    }

    /**
     * Returns the placeholder text, not null or "", when the JSON had no snapper.
     */
    public String getSnapper() {
        return snapper;
    }

    public void setSnapper(String snapper) {
        this.snapper = snapper;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getProceso() {
        return proceso;
    }

    public void setProceso(String proceso) {
        this.proceso = proceso;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    /**
     * The adapter prefixes this with "Cliente: ". A null left by the no-argument constructor would
     * print as "null".
     */
    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getIdcliente() {
        return idcliente;
    }

    /**
     * Like every setter here, stores the value as given, null included, with no parsing or
     * trimming.
     */
    public void setIdcliente(String idcliente) {
        this.idcliente = idcliente;
    }
}
