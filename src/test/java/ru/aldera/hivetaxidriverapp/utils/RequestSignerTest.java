package ru.aldera.hivetaxidriverapp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.TestServer;
import ru.aldera.hivetaxidriverapp.network.WSConfirmBonus;
import ru.aldera.hivetaxidriverapp.network.WSOrderUnderway;
import ru.aldera.hivetaxidriverapp.network.WSSendLocation;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void serverAcceptsOnlyCorrectlySignedRequests() throws Exception {
        WSSendLocation.request(46.25, 30.5);
        TestServer.awaitLine("location 46.25,30.5");

        AppHelper.getPrefs().putString("secret", "d3Jvbmc=");
        WSOrderUnderway.request(901);
        TestServer.awaitLine("401 POST /order/underway");
        assertFalse(TestServer.printed("order underway 901"));

        AppHelper.getPrefs().get().edit().clear().commit();
        WSConfirmBonus.request(901);
        TestServer.awaitLine("401 POST /order/bonus");
    }

    @Test
    public void signRequestNeedsMethodQueryAndCredentials() {
        Map<String, String> headers = RequestSigner.signRequest("GET", "/a?b=c");
        assertNotNull(headers.get("Date"));
        assertTrue(headers.get("Authentication").startsWith("hmac " + TestServer.KEY_ID + ":"));
        assertNull(RequestSigner.signRequest(null, "/a"));
        assertNull(RequestSigner.signRequest("GET", null));
        AppHelper.getPrefs().get().edit().remove("keyId").commit();
        assertNull(RequestSigner.signRequest("GET", "/a"));
        AppHelper.getPrefs().putString("keyId", TestServer.KEY_ID);
        AppHelper.getPrefs().get().edit().remove("secret").commit();
        assertNull(RequestSigner.signRequest("GET", "/a"));
    }
}
