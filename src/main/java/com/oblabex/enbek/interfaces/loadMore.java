/*
 * Callback contract with one method, onLoadMore, taking no arguments and returning nothing.
 */
package com.oblabex.enbek.interfaces;

public interface loadMore {
    void onLoadMore();
}
