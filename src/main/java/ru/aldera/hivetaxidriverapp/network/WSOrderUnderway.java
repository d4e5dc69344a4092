/*
 * Reports the order as underway; the reply or a failure hides MainActivity's progress.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.AppHelper;

public class WSOrderUnderway {

    public static void request(long orderId) {
        AppHelper.getApi().orderUnderway(orderId, new WSCallback(true));
    }
}
