/*
 * Supplies a LifecycleOwner and looks up ViewModel instances by their class.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

public interface ViewModelOwner {
    LifecycleOwner getLifecycleOwner();
    <T extends ViewModel> T getViewModel(Class<T> viewModelClass);
}
