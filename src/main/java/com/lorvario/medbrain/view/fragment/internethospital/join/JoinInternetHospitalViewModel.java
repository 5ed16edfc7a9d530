/*
 * Declares a BaseViewModel subclass with no fields or methods of its own.
 */
package com.lorvario.medbrain.view.fragment.internethospital.join;

import com.common.base.base.base.BaseViewModel;

public class JoinInternetHospitalViewModel extends BaseViewModel {

}
