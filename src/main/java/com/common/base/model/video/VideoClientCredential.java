package com.common.base.model.video;

import java.io.Serializable;

public class VideoClientCredential implements Serializable {
}
