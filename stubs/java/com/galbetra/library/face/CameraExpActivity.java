// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): the ID card capture screen, the same stand-in screen as {@link FaceDetectExpActivity}.
package com.galbetra.library.face;

public class CameraExpActivity extends FaceDetectExpActivity {
}
