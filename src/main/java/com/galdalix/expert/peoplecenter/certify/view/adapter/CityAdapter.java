/*
 * Adapter that shows a list of city names as rows, one inflated item layout per row with its text
 * view cached in a holder stored in the row's tag.
 */
package com.galdalix.expert.peoplecenter.certify.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.peoplecenter.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private Context context;
    List<String> cities;

    public CityAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public String getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids change whenever the list is reordered or items are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder2 holder;
        // A recycled row already carries its holder in its tag, so only a fresh row pays for
        // inflation and the view lookup.
        if (convertView == null) {
            holder = new ViewHolder2();
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.people_center_location_add_item_city, null);
            holder.cityName = itemView.findViewById(R.id.item_city_addname);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
            itemView = convertView;
        }
        holder.cityName.setText(cities.get(position));
        return itemView;
    }

    class ViewHolder2 {
        public TextView cityName;
    }
}
