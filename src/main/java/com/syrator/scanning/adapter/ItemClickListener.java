/*
 * Callbacks a parent row fires when tapped, to show or hide its detail row.
 */
package com.syrator.scanning.adapter;

import com.syrator.scanning.model.sxt.TerminalBean;

public interface ItemClickListener {
    public void onExpandChildren(TerminalBean expendableBean);

    public void onHideChildren(TerminalBean expendableBean);
}
