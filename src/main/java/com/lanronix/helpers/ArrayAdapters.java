/*
 * Renders a list of Sabitler.WarTableType entries, of the kind MySQLiteHelper.getWarTableList
 * builds, into savedwartable_item rows that show a name, the games played and the games won. Rows
 * whose expand flag is set also show edit and delete icons. A click on either icon copies the row
 * into OrduIsleri's static fields before calling _OrduSil or _OrduKaydet; a delete click also
 * copies the backing list. The constructor stores the adapter in OrduIsleri.aa, so those methods
 * can call notifyDataSetChanged after they change the data.
 */
package com.lanronix.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanronix.warofarmy.R;
import com.lanronix.warofarmy.Sabitler;

import java.util.ArrayList;

public class ArrayAdapters {
	public static class Table_list_array_adapter extends
			ArrayAdapter<Sabitler.WarTableType> {
		int layoutResourceId;
		public ArrayList<Sabitler.WarTableType> items = null;

		public Table_list_array_adapter(Context context, int layoutResourceId,
				ArrayList<Sabitler.WarTableType> items) {
			super(context, layoutResourceId, items);
			this.layoutResourceId = layoutResourceId;
			this.items = items;
			// Building a second adapter replaces the first one here, so only the most recently
			// built adapter gets refreshed by OrduIsleri.
			OrduIsleri.aa = this;
		}

		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			final View view;

			// Recycled rows come back with their old state, so visibility is set on every call.
			// The collapsed branch hides the icons, so a row reused from an expanded entry does
			// not keep them.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) this.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.savedwartable_item, null);
			} else {
				view = convertView;
			}

			final Sabitler.WarTableType table = items.get(position);
			if (table != null) {
				TextView txtKayitAdi = (TextView) view
						.findViewById(R.id.txtKayitAdi);
				TextView txtOynanan = (TextView) view
						.findViewById(R.id.txtOynanan);
				TextView txtKazanilan = (TextView) view
						.findViewById(R.id.txtKazanilan);
				ImageView imgOrduEdit = (ImageView) view.findViewById(R.id.imgOrduEdit);
				ImageView imgOrduDel = (ImageView) view.findViewById(R.id.imgOrduDel);
				
				if(table.expand){
					imgOrduEdit.setVisibility(View.VISIBLE);
					imgOrduDel.setVisibility(View.VISIBLE);
					imgOrduDel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The confirmation callback in _OrduSil reads o and items, so both
							// must be set before the call.
							OrduIsleri.o = table;
							OrduIsleri.items = items;
							OrduIsleri._OrduSil(table.TableName);
						}
					});
					imgOrduEdit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Only o is set here; the name, number and data reach _OrduKaydet as
							// arguments.
							OrduIsleri.o = table;
							OrduIsleri._OrduKaydet(table.TableName, table.OrduNo,table.TableData);
						}
					});
				}else{
					imgOrduEdit.setVisibility(View.GONE);
					imgOrduDel.setVisibility(View.GONE);
				}
				txtKayitAdi.setText(table.TableName);
				txtKayitAdi.setTag(table);
				txtOynanan.setText(String.valueOf(table.Oyun));
				txtKazanilan.setText(String.valueOf(table.Win));
			}
			return view;
		}
	}
}
