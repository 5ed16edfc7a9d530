/*
 * Holds the patient-service screen's data as LiveData and fills it from network calls. Each public
 * method passes a getApi() request to builder with a BaseSubscriber bound to this ViewModel, and
 * that subscriber's onNext publishes the result into one field. Observers therefore get results
 * asynchronously, in no fixed order between calls. The conversation list is set directly and reset
 * to empty on failure, while the other written fields use postValue.
 */
package com.lorvario.medbrain.view.fragment.internethospital.patientservice

import androidx.lifecycle.MutableLiveData
import com.common.base.base.base.BaseViewModel
import com.common.base.model.PatientServiceBean
import com.common.base.model.im.ConversationInfo
import com.common.base.model.im.CreateGroupChat
import com.common.base.rest.BaseSubscriber
import com.galbetra.android.lib.util.DateUtils

class PatientServiceViewModel: BaseViewModel() {

    /**
     * Starts as an empty list, so observers reading it before loadServices succeeds see no
     * services rather than null.
     */
    @JvmField
    val serviceBeans = MutableLiveData<List<PatientServiceBean>>(ArrayList())

    @JvmField
    var conversationListLiveData = MutableLiveData<List<ConversationInfo>>()

    @JvmField
    var newConversationListLiveData = MutableLiveData<List<ConversationInfo>>()

    var cleanUnreadLiveData = MutableLiveData<String>()

    @JvmField
    val ownGroupChatCode = MutableLiveData<String?>()

    @JvmField
    val groupChatCode = MutableLiveData<String>()

    /**
     * Calls the cleanUnread endpoint for chatCode and on success posts that same chatCode back, so
     * an observer can tell which conversation was cleared; nothing is posted on error.
     */
    fun loadGroupChat(chatCode: String){
        this.builder(getApi().cleanUnread(chatCode), object: BaseSubscriber<Any>(this@PatientServiceViewModel, false){

            override fun onNext(result: Any) {
                cleanUnreadLiveData.postValue(chatCode)
            }

        })
    }

    fun createGroupChat(chatScene: Int){
        val body = CreateGroupChat().apply {
            this.chatScene = chatScene
        }
        // The response is one code string, published to groupChatCode; ownGroupChatCode is left
        // unchanged.
        this.builder(getApi().createGroupChat(body), object: BaseSubscriber<String>(this@PatientServiceViewModel, false){
            override fun onNext(codes: String) {
                groupChatCode.postValue(codes)
            }
        })
    }

    // Reformats ISO-style timestamps (containing "T" and "Z"); other values pass through unchanged
    private fun formatTime(lastMsgTime: String): String{
        return if (lastMsgTime.contains("T") && lastMsgTime.contains("Z")){
            DateUtils.formatUtcTime(lastMsgTime, DateUtils.DEFAULT_FORMAT)!!
        }else{
            lastMsgTime
        }
    }

    fun loadConversations(after: Boolean, lastMsgTime: String){
        // after sets both direction and page size: true asks for up to 1000 conversations, false
        // for up to 20.
        this.builder(getApi().listConversationsByLastMsgTime(after, lastMsgTime,110, true, if (after) 1000 else 20 ), object : BaseSubscriber<List<ConversationInfo>>(this@PatientServiceViewModel, false) {
            // Publishing an empty list on failure lets observers stop waiting; this uses setValue,
            // which LiveData only allows on the main thread.
            override fun onError(e: Throwable) {
                super.onError(e)
                conversationListLiveData.value = java.util.ArrayList()
            }

            override fun onNext(conversationInfoList: List<ConversationInfo>) {
                conversationListLiveData.value = conversationInfoList
            }

        })
    }

    fun loadSceneCodes(chatScene: Int){
        // Fetches the existing code for chatScene and publishes it to ownGroupChatCode, unlike
        // createGroupChat, which publishes to groupChatCode.
        this.builder(getApi().getGroupChatCode(chatScene), object: BaseSubscriber<String>(this@PatientServiceViewModel, false){
            override fun onNext(codes: String) {
                ownGroupChatCode.postValue(codes)
            }
        })
    }

    fun loadServices(){
        this.builder(getApi().getPatientServiceList(), object: BaseSubscriber<List<PatientServiceBean>>(this@PatientServiceViewModel, false){

            override fun onNext(list: List<PatientServiceBean>) {
                serviceBeans.postValue(list)
            }

        })
    }


}
