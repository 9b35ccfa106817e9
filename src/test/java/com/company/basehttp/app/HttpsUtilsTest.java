/*
 * Checks that the trust manager from HttpsUtils.getSslSocketFactory, built from one bundled CA
 * certificate, accepts only chains that lead to that certificate. The same asset is read twice:
 * once to parse the expected certificate, and once as the stream handed to HttpsUtils. A server
 * chain loaded from a PKCS12 keystore on disk must then pass, and a lone certificate from the test
 * resources must be rejected.
 */
package com.company.basehttp.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trust manager Api builds from assets/geo_global_ca.cer trusts that certificate and
 * nothing else: the stand-in's chain (signed by it) passes, an unrelated certificate fails.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpsUtilsTest {

    @Test
    public void trustsOnlyTheGivenCertificate() throws Exception {
        CertificateFactory x509 = CertificateFactory.getInstance("X.509");
        X509Certificate ca;
        // The asset is opened here only for parsing; getSslSocketFactory below gets its own fresh
        // stream, since a stream already read to the end has no bytes left to give.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("geo_global_ca.cer")) {
            ca = (X509Certificate) x509.generateCertificate(in);
        }
        HttpsUtils.SSLParams params = HttpsUtils.getSslSocketFactory(null,
                RuntimeEnvironment.getApplication().getAssets().open("geo_global_ca.cer"), null);
        // assertArrayEquals checks both the entries and their count, so any extra accepted issuer
        // next to the bundled CA fails this line.
        assertArrayEquals(new X509Certificate[]{ca}, params.trustManager.getAcceptedIssuers());

        KeyStore server = KeyStore.getInstance("PKCS12");
        // The path is relative to the working directory, so the test has to run from the directory
        // that contains stubs/.
        try (InputStream in = new FileInputStream("stubs/mall-server/resources/tls/server.p12")) {
            server.load(in, "changeit".toCharArray());
        }
        // Returns null for an unknown alias, and Arrays.copyOf on null throws
        // NullPointerException.
        Certificate[] chain = server.getCertificateChain("server");
        // checkServerTrusted signals rejection only by throwing CertificateException, so a normal
        // return is the pass. copyOf turns the Certificate[] into the X509Certificate[] the method
        // takes, and throws ArrayStoreException if an entry is not X.509.
        params.trustManager.checkServerTrusted(
                Arrays.copyOf(chain, chain.length, X509Certificate[].class), "RSA");

        X509Certificate other;
        try (InputStream in = getClass().getResourceAsStream("/tls/other.cer")) {
            other = (X509Certificate) x509.generateCertificate(in);
        }
        // Rejection is the expected outcome: fail() throws AssertionError, which is not a
        // CertificateException, so it escapes the empty catch and fails the test.
        try {
            params.trustManager.checkServerTrusted(new X509Certificate[]{other}, "RSA");
            fail("an unrelated certificate was trusted");
        } catch (CertificateException expected) {
        }
    }
}
