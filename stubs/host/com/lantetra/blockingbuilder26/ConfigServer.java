// Stand-in for the ads config server: serves one JSON file over HTTPS on loopback, answering HEAD
// and GET with 200 and the file, or 404 while the file isn't there. It trusts its own certificate
// in HttpsURLConnection's default, which stands for the device's trust store, and points the
// app's setting at itself.
package com.lantetra.blockingbuilder26;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.HttpsURLConnection;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.Headers;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class ConfigServer {
    public static MockWebServer start(Path file) throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!Files.isRegularFile(file)) {
                    return new MockResponse(404, Headers.of(), "");
                }
                try {
                    if (request.getMethod().equals("HEAD")) {
                        // A HEAD answer has the GET answer's headers but no body.
                        return new MockResponse.Builder().setHeader("Content-Length", Files.size(file)).build();
                    }
                    return new MockResponse(200, Headers.of(), Files.readString(file));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("ads.config.url", server.url("/.json").toString());
        return server;
    }
}
