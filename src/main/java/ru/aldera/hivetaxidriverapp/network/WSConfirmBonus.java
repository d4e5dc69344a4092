/*
 * Sends the accepted bonus to the server; its reply doesn't end MainActivity's progress.
 */
package ru.aldera.hivetaxidriverapp.network;

import ru.aldera.hivetaxidriverapp.AppHelper;

public class WSConfirmBonus {

    public static void request(float bonus) {
        AppHelper.getApi().confirmBonus(bonus, new WSCallback(false));
    }
}
