package com.seldavik.zed.ui.group.manageGroups.joinGroup;

import tb.a_2;

import groupJoin.GroupJoinViewModel;

import ub.f_2;
import ub.j_2;

import z0.s_2;

/**
 * Supplies GroupJoinViewModel for the fragment's lazy field. Only the qualifier is kept, and
 * values and parameters are dropped.
 */
public final class JoinGroupViewModelInit extends f_2 implements a_2 {

    public JoinGroupViewModelInit(s_2 qualifier, jd.a_2 values,
            a_2 parameters) {
        super(0);
        this.qualifier = qualifier;
    }

    @Override
    public Object b() {
        return yc.a_2.a(this.qualifier, null, j_2.a(GroupJoinViewModel.class), null);
    }

    public final s_2 qualifier;
}
