package productpage

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The image slider's tabs are plain dots: nothing to set on a tab. */
class SliderTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Tabs get no text or icon, so only the indicator shows.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    companion object {
        /**
         * It holds no state, so one instance serves every slider.
         */
        val instance = SliderTabConfigurator()
    }
}
