// Stand-in for the AMap (Gaode) search SDK's Inputtips (a server call): the places of the stand-in's place
// data whose name holds the keyword, those in the query's city first. An empty keyword is code 1901
// (invalid parameters), as in the SDK; 1000 is success.
package com.amap.api.services.help;

import android.content.Context;
import com.amap.api.services.core.PlaceData;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final PlaceData data;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.data = PlaceData.get(context);
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> inCity = new ArrayList<>(), others = new ArrayList<>();
        for (PlaceData.Place p : data.places) {
            if (!query.keyword.isEmpty() && p.name.contains(query.keyword)) {
                (!query.city.isEmpty() && p.city.contains(query.city) ? inCity : others).add(new Tip(p));
            }
        }
        inCity.addAll(others);
        int code = query.keyword.isEmpty() ? 1901 : 1000;
        InputtipsListener l = listener;
        PlaceData.answer(() -> {
            if (l != null) l.onGetInputtips(inCity, code);
        });
    }
}
