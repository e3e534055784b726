/*
 * Feeds a swipeable list of saved addresses, read from AdressList.getData(), into a
 * BaseSwipeAdapter: generateView inflates a bare address_item row and fillValues binds one
 * DataBean to it. Each row shows name, phone, a four-part region string and a badge for the
 * default address, and swiping swaps a flag icon. Taps, edits and deletes are not handled here but
 * passed to the Listener, so the owner must change `address` and refresh the list itself.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.AdressList;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

public class AddressAdapter extends BaseSwipeAdapter {
    /**
     * Receives every row action; each handler calls it without a null check, so it must be set
     * before the first click.
     */
    private Listener lis;
    /**
     * Overwritten by each fillValues call with that row's SwipeLayout; the edit, delete and
     * long-press handlers close whatever layout it holds at the moment they run.
     */
    private SwipeLayout swipeLayout;
    private LayoutInflater inflater;
    /**
     * Public so the owner can replace the data; getCount treats a null list or a null getData() as
     * zero rows.
     */
    public AdressList address;

    public AddressAdapter(AdressList address, Context context, Listener lis) {
        this.address = address;
        inflater = LayoutInflater.from(context);
        this.lis = lis;
    }

    public interface Listener {
        void edit(AdressDefault.DataBean adress);

        void secect(AdressDefault.DataBean adress);

        /**
         * Gets the row's addr_id plus its list position; the delete icon and the long press both
         * land here.
         */
        void deleteAddress(int id, int position);
    }

    @Override
    public int getCount() {
        return address != null && address.getData() != null ? address.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes 0 <= position < getCount(); unlike getCount it does not guard against null data.
        return address.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated with a null parent, so the root's layout_* attributes are not applied; binding
        // is left to fillValues.
        View v = inflater.inflate(R.layout.address_item, null);
        return v;
    }

    class ViewHolder {
        TextView name;
        TextView moblie;
        TextView address;
        ImageView defalutImage;
        ImageView delete;
        ImageView edit;
        SwipeLayout swipeLayout;
        ImageView flag;
        LinearLayout click;

    }

    @Override
    public void fillValues(int position, View convertView) {

        // A fresh holder on every fill, found by findViewById each time; nothing is cached in the
        // view's tag.
        final ViewHolder holder = new ViewHolder();
        holder.address = (TextView) convertView.findViewById(R.id.address_tv);
        holder.name = (TextView) convertView.findViewById(R.id.name_tv);
        holder.moblie = (TextView) convertView.findViewById(R.id.mobile_tv);
        holder.defalutImage = (ImageView) convertView.findViewById(R.id.default_iv);
        holder.delete = (ImageView) convertView.findViewById(R.id.delete_address);
        holder.edit = (ImageView) convertView.findViewById(R.id.edit_address);
        // This id must be the same one getSwipeLayoutResourceId returns.
        holder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swite);
        holder.flag = (ImageView) convertView.findViewById(R.id.Open_flag);
        holder.click = (LinearLayout) convertView.findViewById(R.id.address_click);

        swipeLayout = holder.swipeLayout;
        // 数据
        final AdressDefault.DataBean m = address.getData().get(position);
        holder.name.setText(m.getName());
        // Shows the mobile number, falling back to tel when the mobile is empty by
        // AndroidUtils.isEmpty.
        if (AndroidUtils.isEmpty(m.getMobile())) {
            holder.moblie.setText(m.getTel());
        } else {
            holder.moblie.setText(m.getMobile());
        }
        // Joined with single spaces; a null part prints as "null" through string concatenation.
        holder.address.setText(m.getProvince() + " " + m.getCity() + " " + m.getRegion() + " " + m.getTown());
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.secect(m);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.deleteAddress(m.getAddr_id(), position);
                swipeLayout.close();
            }
        });
        final ImageView defalutImage = holder.defalutImage;
        // Only def_addr == 1 shows the default badge; 0 or any other value hides it.
        if (m.getDef_addr() != 1) {
            defalutImage.setVisibility(View.GONE);
        } else {
            defalutImage.setVisibility(View.VISIBLE);
        }
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.edit(m);
                swipeLayout.close();
            }
        });

        // The flag shows edit_address while opening or open and left_address while closing or
        // closed.
        holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.edit_address);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.edit_address);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.left_address);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.left_address);
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        // Long press on the row body is a second path to deleteAddress, the same call the delete
        // icon makes.
        holder.click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lis.deleteAddress(m.getAddr_id(), position);
                swipeLayout.close();
                // Returning true consumes the event, so no normal click fires after the long
                // press.
                return true;
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Same id for every position, since all rows share the address_item layout.
        return R.id.swite;
    }


}
