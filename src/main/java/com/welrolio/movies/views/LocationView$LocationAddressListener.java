package com.welrolio.movies.views;

/**
 * Callback with one no-argument hook, refreshLocation, that carries no data.
 */
public interface LocationView$LocationAddressListener {
    
    public void refreshLocation();
}
