/*
 * Runnable that sends the activity's refresh message and then requests the ticket status, in that
 * order, whenever it is run.
 */
package com.welrolio.movies.activity.movie;

final class BuyResultRefreshTask implements Runnable
{
    private BuyResultActivity activity;

    BuyResultRefreshTask(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        this.activity.sendRefreshMessage();
        this.activity.requestTicketStatus();
    }
}
