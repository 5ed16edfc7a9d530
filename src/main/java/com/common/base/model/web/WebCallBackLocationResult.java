package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackLocationResult implements Serializable {
}
