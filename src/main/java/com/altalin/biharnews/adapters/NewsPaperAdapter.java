/*
 * Turns each NewsPaper in the given list into one grid cell showing its logo drawable and name,
 * and reuses cells the GridView hands back.
 */
package com.altalin.biharnews.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalin.biharnews.R;
import com.altalin.biharnews.model.NewsPaper;

import java.util.ArrayList;

/**
 * Grid adapter showing each newspaper's logo and name, in the list's order
 */
public class NewsPaperAdapter extends ArrayAdapter<NewsPaper> {

    public NewsPaperAdapter(Context context, ArrayList<NewsPaper> newsPapers) {
        // Layout id 0 is never used, because getView inflates its own cell layout.
        super(context, 0, newsPapers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no cell is offered for reuse, so one is inflated; a reused cell
        // just has its image and text overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_news_paper, parent, false);
        }
        NewsPaper newsPaper = getItem(position);
        ((ImageView) convertView.findViewById(R.id.newsPaperLogo)).setImageResource(newsPaper.getLogo());
        ((TextView) convertView.findViewById(R.id.newsPaperName)).setText(newsPaper.getName());
        return convertView;
    }
}
