/*
 * Feeds a ListView with one row per Solicitud and keeps each row's countdown label live. The
 * constructor starts a java.util.Timer that posts a Runnable to the Handler every second. That
 * Runnable walks every ViewHolder created so far and recomputes the remaining or overdue time from
 * the order's creation timestamp plus its tiempo minutes. getView inflates or recycles rows, and
 * setData binds each holder to the current Solicitud and wires row clicks back to PedidosActivity.
 * detenerTimer has to be called when the list goes away, or the timer keeps firing.
 */
package com.calrorix.snappyliterepartidores.adaptadores;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrorix.snappyliterepartidores.R;
import com.calrorix.snappyliterepartidores.modelos.Solicitud;
import com.calrorix.snappyliterepartidores.repartidores.PedidosActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PedidosLlamadasNuevosAdapter extends BaseAdapter {

    Context context;
    List<Solicitud> registros;
    LayoutInflater inflater;
    Solicitud pedidoWhats = null;
    private List<ViewHolder> lstHolders;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter. Creating the adapter on the main thread is what lets the timer's Runnable touch
     * the TextViews.
     */
    private Handler mHandler = new Handler();
    private Timer tmr;
    /**
     * Refreshes only holders already registered in lstHolders. It reads one shared timestamp so
     * every row is computed against the same instant.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Pairs with the lock in getView so the list is not changed while it is being walked.
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };

    /**
     * The countdown timer starts here, before any row exists, so the first ticks walk an empty
     * holder list. The given list is kept by reference, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public PedidosLlamadasNuevosAdapter(Context mContext, int res, ArrayList<Solicitud> pedidos) {
        inflater = LayoutInflater.from(mContext);
        lstHolders = new ArrayList<>();
        startUpdateTimer();
        context = mContext;

        registros = pedidos;
    }

    private void startUpdateTimer() {
        tmr = new Timer();
        // The first run comes after 1000 ms and then every 1000 ms. The TimerTask runs on the
        // Timer's own thread, so it only posts the work to the Handler instead of touching views.
        tmr.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    /**
     * Cancels future ticks and drops any refresh already posted but not yet run. Nothing in the
     * adapter restarts the timer after this.
     */
    public void detenerTimer() {
        tmr.cancel();
        mHandler.removeCallbacks(updateRemainingTimeRunnable);
    }

    @Override
    public int getCount() {
        return registros.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // A new row gets a holder that is stored as the view's tag and registered for timer
        // updates. A recycled row reuses its holder, so lstHolders grows with the number of
        // inflated rows, not with scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.celda_pedido_whats, parent, false);

            holder.txtRecoger = rowView.findViewById(R.id.txtRecoger);
            holder.txtNombre = rowView.findViewById(R.id.txtNombre);
            holder.txtDireccion = rowView.findViewById(R.id.txtDireccion);
            holder.txtZona = rowView.findViewById(R.id.txtZona);
            holder.txtTiempo = rowView.findViewById(R.id.txtTiempo);
            holder.txtComentario = rowView.findViewById(R.id.txtComentario);
            holder.txtCantidad = rowView.findViewById(R.id.txtCantidad);

            rowView.setTag(holder);
            synchronized (lstHolders) {
                lstHolders.add(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding a recycled holder swaps its mPedido, so the next timer tick counts down for
        // the order now shown.
        holder.setData(registros.get(position), rowView);

        return rowView;

    }

    private class ViewHolder {

        TextView txtRecoger;
        TextView txtNombre;
        TextView txtDireccion;
        TextView txtZona;
        TextView txtTiempo;
        TextView txtComentario;
        TextView txtCantidad;

        Solicitud mPedido;

        /**
         * The tiempo text written here is replaced by updateTimeRemaining at the end of this
         * method.
         */
        public void setData(Solicitud mPedido, View view) {
            this.mPedido = mPedido;

            txtRecoger.setText("Pedido nuevo");
            txtZona.setText("Entregar en: " + this.mPedido.getDireccionentrega());
            txtTiempo.setText("Tiempo para llegar: \n" + this.mPedido.getTiempo());
            txtNombre.setText("Cliente: " + this.mPedido.getCliente());
            txtDireccion.setText("Recoger en: " + this.mPedido.getDireccionrecolecta());
            txtComentario.setText("Comentario:\n " + this.mPedido.getComentario());
            txtCantidad.setText("$" + this.mPedido.getCosto());

            // The listener reads ViewHolder.this.mPedido only when clicked, so a recycled row
            // reports the order it currently shows. Clicks do nothing unless the adapter's Context
            // is a PedidosActivity.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof PedidosActivity) {
                        ((PedidosActivity) context).pedidoSeleccionado(ViewHolder.this.mPedido);
                    }

                }
            });

            updateTimeRemaining(System.currentTimeMillis());
        }

        /**
         * The deadline is fechacreacion, parsed in the device's default time zone, plus tiempo as
         * whole minutes. Example: tiempo "15" puts the deadline 900,000 ms after creation; at
         * 630,000 ms after creation, 270,000 ms remain, shown as "4 mins 30 sec".
         */
        public void updateTimeRemaining(long currentTime) {
            try {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date d = sf.parse(mPedido.getFechacreacion());
                long milliseconds = d.getTime() + Long.parseLong( mPedido.getTiempo() ) * 60000;
                long timeRemaining = milliseconds - currentTime;
                if (timeRemaining > 0) {

                    int seconds = (int) (timeRemaining / 1000) % 60;
                    int minutes = (int) ((timeRemaining / (1000 * 60)) % 60);

                    txtTiempo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    txtTiempo.setText("Listo en:\n" + minutes + " mins " + seconds + " sec");
                } else {
                    txtTiempo.setTextColor(context.getResources().getColor(R.color.bpRed));
                    timeRemaining = -timeRemaining;
                    int seconds = (int) (timeRemaining / 1000) % 60;
                    int minutes = (int) ((timeRemaining / (1000 * 60)) % 60);
                    int hours   = (int) ((timeRemaining / (1000 * 60 * 60)) % 24);
                    txtTiempo.setText("Retrasado:\n" + hours + " hrs " + minutes + " mins " + seconds + " sec");
                }
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
                txtTiempo.setTextColor(context.getResources().getColor(R.color.bpRed));
                txtTiempo.setText("Ya esta listo!!!");
            }
        }
    }

}
