package com.dalsaro.monstertv.model

import com.google.gson.annotations.SerializedName

class Match(
    val id: String = "",
    val team1: String = "",
    val team2: String = "",
    val league: String = "",
    val time: String = "",
    @SerializedName("hot") val isHot: Boolean = false,
    @SerializedName("live") val isLive: Boolean = false,
    val team1Logo: String = "",
    val team2Logo: String = "",
    val streams: List<Stream> = emptyList()
)

/** A link of a match, with the User-Agent to send, if any. */
class Stream(val link: String = "", val agent: String? = null)

class History(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val time: String = "",
    val image: String = ""
)

/** A programme of a channel's schedule; status 2 is the one on air. */
class Schedule(val time: String = "", val title: String = "", val status: Int = 0)

class ChannelEvent

class MatchEvent

class MoveToChannelEvent
