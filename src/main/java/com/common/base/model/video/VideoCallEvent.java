package com.common.base.model.video;

import java.io.Serializable;

public class VideoCallEvent implements Serializable {
}
