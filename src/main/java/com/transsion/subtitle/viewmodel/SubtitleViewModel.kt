package com.transsion.subtitle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The subtitle dialog's state: which of its pages shows, and the name to search subtitles by. */
class SubtitleViewModel : ViewModel() {
    val page = MutableLiveData<String>()
    val subtitleName = MutableLiveData<String?>()
}
