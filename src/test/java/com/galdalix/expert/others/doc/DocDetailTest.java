package com.galdalix.expert.others.doc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.base.init.AppConfigStore;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.personalCenter.view.PictureActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.router.RouterHelper;

/** A file sent in a chat, a PDF downloaded and shown, a picture shown full-screen. */
@RunWith(RobolectricTestRunner.class)
public class DocDetailTest {

    /**
     * The smallest text PDF body the test serves; the downloaded copy is compared with it byte for
     * byte.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj <<>> endobj\ntrailer <<>>\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
    /** Where the chat's files lie. */
    private HttpServer files;
    /** The paths it serves; any other answers 404. */
    private final java.util.Set<String> served = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @Before
    public void fileHost() throws Exception {
        AppConfigStore.getInstance().setPrivacyAgreementV2(true);
        served.add("/files/guide.pdf");
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 uses the
        // system default.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/files/", exchange -> {
            boolean known = served.contains(exchange.getRequestURI().getPath());
            // A length of -1 sends a 404 with no body; a known path gets 200 with the exact length
            // of the PDF.
            exchange.sendResponseHeaders(known ? 200 : 404, known ? PDF.length : -1);
            // Closing the response body ends the exchange, including for a 404 that writes
            // nothing.
            try (OutputStream out = exchange.getResponseBody()) {
                if (known) {
                    out.write(PDF);
                }
            }
        });
        files.start();
    }

    @After
    public void stop() {
        // The delay of 0 closes the server at once, without waiting for open exchanges.
        files.stop(0);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/files/" + name;
    }

    @Test
    public void pdfIsDownloadedAndShown() throws Exception {
        Host host = new Host();
        Context context = RuntimeEnvironment.getApplication();
        // The second argument is the file's name; these tests open a .pdf in the document page and
        // a .jpg in the picture viewer.
        RouterHelper.getRouter().openRecord(context, url("guide.pdf"), "guide.pdf");
        DocDetailActivity doc = host.runUntilTop(DocDetailActivity.class, 5000);
        assertNotNull(doc);
        // The viewer fragment is only added after the download completes, so the test waits for
        // it.
        assertTrue(host.runUntil(() -> doc.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PdfFragment), 5000));
        PdfFragment pdf = (PdfFragment) doc.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PdfFragment).findFirst().orElse(null);
        assertNotNull("the downloaded file is shown in the PDF viewer", pdf);
        String path = pdf.getArguments().getString("ARGUMENT_PATH");
        // The fragment's ARGUMENT_PATH names the downloaded copy, so equal bytes show the file
        // arrived whole.
        assertArrayEquals(PDF, Files.readAllBytes(new java.io.File(path).toPath()));
    }

    @Test
    public void pictureOpensFullScreenAndATapCloses() throws Exception {
        Host host = new Host();
        // scan.jpg is not in served; the test checks only where the record is routed and which URL
        // it carries.
        RouterHelper.getRouter().openRecord(RuntimeEnvironment.getApplication(), url("scan.jpg"), "scan.jpg");
        PictureActivity picture = host.runUntilTop(PictureActivity.class, 5000);
        assertNotNull("an image goes to the picture viewer", picture);
        assertEquals(url("scan.jpg"), picture.getIntent().getStringExtra("EXTRA_IMAGE_URL"));
        // Tapping the background of the full-screen picture must close it.
        Host.tap(picture.findViewById(com.galdalix.expert.R.id.bg));
        assertTrue(picture.isFinishing());
    }

    @Test
    public void missingFileShowsTheErrorAndItsRetryLoadsItOnceThere() throws Exception {
        Host host = new Host();
        RouterHelper.getRouter().openRecord(RuntimeEnvironment.getApplication(), url("gone.pdf"), "gone.pdf");
        DocDetailActivity doc = host.runUntilTop(DocDetailActivity.class, 5000);
        host.runUntil(() -> host.texts().contains("HTTP 404"), 5000);
        assertTrue(host.texts().contains("HTTP 404"));
        // A failed download must not open the viewer.
        assertFalse(doc.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PdfFragment));
        // the file is there now: the page's 重新下载 fetches it again and shows it
        served.add("/files/gone.pdf");
        // the viewer is recorded as it comes: Robolectric has no pdfium, so it reports a failure soon after
        java.util.concurrent.atomic.AtomicBoolean shown = new java.util.concurrent.atomic.AtomicBoolean();
        // Registered before the tap so that an attach is recorded even if the viewer is removed
        // again soon after; false leaves child fragment managers out.
        doc.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, Context context) {
                // Once set to true it stays true, because a later attach can only compare against
                // false.
                shown.compareAndSet(false, f instanceof PdfFragment);
            }
        }, false);
        // The reload control fetches the file again, which the server now answers with 200.
        Host.tap(doc.findViewById(com.galdalix.expert.R.id.tv_reload));
        assertTrue(host.runUntil(shown::get, 10000));
    }
}
