/*
 * Gson type token that captures List<VoteOptionItemState> so buildVoteModel can parse poll option
 * JSON.
 */
package app.banner

import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.google.gson.reflect.TypeToken

class VoteOptionListToken : TypeToken<List<VoteOptionItemState>>()
