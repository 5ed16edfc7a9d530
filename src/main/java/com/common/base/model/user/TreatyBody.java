package com.common.base.model.user;

import java.io.Serializable;

public class TreatyBody implements Serializable {
}
