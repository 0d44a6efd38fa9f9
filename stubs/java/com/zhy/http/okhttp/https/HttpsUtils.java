// Stand-in for com.zhy.http.okhttp.https.HttpsUtils (hongyangAndroid okhttputils, not served
// here): builds an SSLSocketFactory that trusts the given X.509 certificates.
package com.zhy.http.okhttp.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates X.509 certificates (PEM or DER) that are the only ones trusted; each
     *                     stream is closed here
     * @param bksFile      a BKS key store holding the client key, or null for no client key
     * @param password     the key store's password
     * @throws IllegalStateException when a certificate or the key store cannot be read
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = createTrustManager(certificates);
            KeyManager[] keyManagers = createKeyManagers(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams sslParams = new SSLParams();
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("cannot set up TLS", e);
        }
    }

    private static X509TrustManager createTrustManager(InputStream[] certificates) throws GeneralSecurityException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        int index = 0;
        for (InputStream certificate : certificates) {
            try {
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
            } finally {
                certificate.close();
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }

    private static KeyManager[] createKeyManagers(InputStream bksFile, String password) throws GeneralSecurityException, IOException {
        if (bksFile == null) {
            return null;
        }
        char[] passwordChars = password == null ? null : password.toCharArray();
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        try {
            clientKeyStore.load(bksFile, passwordChars);
        } finally {
            bksFile.close();
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientKeyStore, passwordChars);
        return keyManagerFactory.getKeyManagers();
    }
}
