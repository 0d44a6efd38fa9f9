/*
 * Shows a list of Country entries in a RecyclerView, one row per entry, each labelled with the
 * country name, a plus sign and its phone code. Rows are inflated from the layout id given to the
 * constructor. That layout must contain a RelativeLayout with id rl_country_item and a TextView
 * with id tv_name. Tapping a row passes the tapped view and its Country to the listener set
 * through setOnItemClickListener, if one is set.
 */
package com.pridelia.page.login.country;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.model.Country;

import java.util.List;

public class CountryAdapter  extends RecyclerView.Adapter<CountryAdapter.CountrysViewHolder> {

    private List<Country> Countrys;
    private int layoutId;
    private OnItemClickListener mOnItemClickListener = null;
    public CountryAdapter(List<Country> Countrys, int layoutId) {
        this.Countrys = Countrys;
        this.layoutId = layoutId;
    }

    @Override
    public CountrysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root, the width and height attributes on the row layout's root element are
        // not applied.
        View view = inflater.inflate(layoutId, null);
        return new CountrysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountrysViewHolder holder, int position) {
        final Country country = Countrys.get(position);
        // For example, a country with phone code 86 is shown as its name followed by " +86".
        holder.tvName.setText(country.getCountryName()+" +"+country.getPhoneCode());
        holder.rlItemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect;
                // with none set, taps do nothing.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v ,country);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return Countrys.size();
    }

    class CountrysViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlItemView;
        public TextView tvName;

        public CountrysViewHolder(View itemView) {
            super(itemView);
            rlItemView = (RelativeLayout) itemView.findViewById(R.id.rl_country_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, Country country);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }
}
