// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): the liveness check screen, the same stand-in screen as {@link FaceDetectExpActivity}.
package com.galbetra.library.face;

public class FaceLivenessExpActivity extends FaceDetectExpActivity {
}
