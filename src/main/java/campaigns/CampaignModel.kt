package campaigns

import androidx.lifecycle.ViewModel

/** The model of the campaigns screen, which binds no values. */
class CampaignModel : ViewModel()
