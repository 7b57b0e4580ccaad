package app.weather.viewmodel.air;

import androidx.lifecycle.ViewModel;

/** The air-quality page's view model; the page keeps its state itself, so this holds none. */
public class AirQualityViewModel extends ViewModel {
}
