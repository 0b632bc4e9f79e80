package com.renmetix.app.entertainment.setting.model;

import n.a.h;

import t.l0.d;
import t.l0.p_2;

public interface LiveContentAPI {
    /**
     * The "id" key must match the {id} placeholder in this path.
     */
    @d("ent/LiveDetail/{id}")
    h<LiveContentModel> getLiveContentData(@p_2("id") int id);
}
