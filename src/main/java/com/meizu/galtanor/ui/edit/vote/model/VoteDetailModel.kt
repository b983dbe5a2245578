/*
 * Adds posted-vote state to the creation model and passes 0 for voteDays. It inherits
 * writeToParcel, so only the parent's fields are parcelled; totalVoters stays 0 until
 * updateTotalVoters sums every option's voters.
 */
package com.meizu.galtanor.ui.edit.vote.model

class VoteDetailModel(
    multiple: Int?,
    voteTitle: String?,
    voteOptions: List<VoteOptionItemState>?,
    voteOverdue: Long,
    maxChoice: Int,
    val postId: Long,
    receiveTime: Long,
    voters: Int,
    @Transient var phaseState: String,
    val isDraft: Boolean
) : VoteCreateModel(multiple, voteTitle, voteOptions, voteOverdue, 0, maxChoice) {

    var totalVoters = 0

    var voters: Int = voters
    var receiveTime = receiveTime

    @Transient
    var isVoted: Boolean = false

    /**
     * Only an explicit true counts; a null choose or a null option list gives false.
     */
    fun hasChosenOption(): Boolean {
        if (voteOptions == null) {
            return false
        }
        for (i in voteOptions.indices) {
            if (voteOptions[i].choose == true) {
                return true
            }
        }
        return false
    }

    fun updateTotalVoters() {
        var totalVoters = 0

        voteOptions?.forEach { item ->
            totalVoters += item.voters
        }

        this.totalVoters = totalVoters
    }
}
