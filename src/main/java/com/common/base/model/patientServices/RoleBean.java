package com.common.base.model.patientServices;

import java.io.Serializable;

public class RoleBean implements Serializable {
}
