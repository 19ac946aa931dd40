/*
 * Shows one of two fixed newspaper lists in a grid and opens the tapped paper's site in
 * NewsWebViewActivity. The section number set by newInstance picks the list: 0 gives the local
 * list and any other value the national one. The adapter and the click listener share the same
 * list, so a grid position indexes the chosen paper directly.
 */
package com.altalin.biharnews.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.altalin.biharnews.R;
import com.altalin.biharnews.adapters.NewsPaperAdapter;
import com.altalin.biharnews.model.NewsPaper;
import com.altalin.biharnews.utils.Constants;
import com.altalin.biharnews.utils.Utilities;

import java.util.ArrayList;

/**
 * Fragment to hold newspaper data
 */
public class NewsPaperFragment extends Fragment {
    
    private ArrayList<NewsPaper> mNewsPapers;
    private GridView mGridView;
    
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Create the fragment through this method: onCreateView reads the section number from the
     * arguments, which would be null for a fragment built without them.
     */
    public static NewsPaperFragment newInstance(int position) {
        NewsPaperFragment fragment = new NewsPaperFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, position);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_paper, container, false);
        mGridView = (GridView) rootView.findViewById(R.id.newsPaperGridView);
        mNewsPapers = new ArrayList<>();

        // E.g. newInstance(1) stores 1 here, so the else branch loads the national list.
        int thisSectionNumber = this.getArguments().getInt(ARG_SECTION_NUMBER);

        if (thisSectionNumber == 0) {
            Utilities.localNewspapers(mNewsPapers);
        } else {
            Utilities.nationalNewspapers(mNewsPapers);
        }

        NewsPaperAdapter adapter = new NewsPaperAdapter(getActivity(), mNewsPapers);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(mOnItemClickListener);
        return rootView;
    }

    /**
     * Created as a field initializer before any view exists; it is attached to the grid only in
     * onCreateView.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Window exit transitions exist only from Lollipop, so older devices skip the fade.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setExitTransition(new Fade());
            }

            // Send associated news paper as argument to WebViewActivity
            NewsPaper chosenNP = mNewsPapers.get(position);

            Intent webViewIntent = new Intent(getActivity(), NewsWebViewActivity.class);
            String transitionName = getString(R.string.transition_news);

            // The paper's link travels as the intent data and its name as an extra under the
            // shared constant key, so whoever reads this intent must use that same key.
            webViewIntent.setData(chosenNP.getLink());
            webViewIntent.putExtra(Constants.KEY_NEWSPAPER_NAME, chosenNP.getName());

            // The clicked grid cell is the shared element, paired with the target screen through
            // the transition name string.
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                            view,
                            transitionName);

            ActivityCompat.startActivity(getActivity(),
                    webViewIntent,
                    options.toBundle());
        }

    };
    @Override
    public void onResume() {
        super.onResume();
    }
    
}
