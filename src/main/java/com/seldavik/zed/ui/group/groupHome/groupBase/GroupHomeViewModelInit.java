package com.seldavik.zed.ui.group.groupHome.groupBase;

import tb.a_2;

import app.groupui.GroupHomeViewModel;

import ub.f_2;
import ub.j_2;

import z0.s_2;

/**
 * Supplies GroupHomeViewModel for the fragment's lazy field. Only the qualifier is kept, and
 * values and parameters are dropped.
 */
public final class GroupHomeViewModelInit extends f_2 implements a_2 {

    public GroupHomeViewModelInit(s_2 qualifier, jd.a_2 values,
            a_2 parameters) {
        super(0);
        this.qualifier = qualifier;
    }

    @Override
    public Object b() {
        return yc.a_2.a(this.qualifier, null, j_2.a(GroupHomeViewModel.class), null);
    }

    public final s_2 qualifier;
}
