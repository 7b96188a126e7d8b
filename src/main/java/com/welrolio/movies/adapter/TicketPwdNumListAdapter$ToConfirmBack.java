package com.welrolio.movies.adapter;

/**
 * Callback taking a row position and its confirmation string.
 */
public interface TicketPwdNumListAdapter$ToConfirmBack {
    void confirm(int position, String confirmString);
}
