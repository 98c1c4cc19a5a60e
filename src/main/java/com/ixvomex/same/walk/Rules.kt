package com.ixvomex.same.walk

import org.json.JSONObject

/*
 * The ad networks' rules that RuleConfigLoader reads from the ad config: one rule per network (ssp), and one rule set
 * for the whole config.
 */

/** A network's rule: how many of its ads may show ([limit]) and at what rate. */
open class Rule {
    var limit: Int = 0
    var rate: Int = 0
}

class BasicRule : Rule()

class SimpleRule : Rule()

class PlainRule : Rule()

/** A rule that keeps the network's own settings, as the config gave them. */
open class JsonRule(@JvmField val config: JSONObject) : Rule() {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = JsonRule(json)
    }
}

class ConfigurableRule(config: JSONObject) : JsonRule(config) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = ConfigurableRule(json)
    }
}

/** The rules of all networks, by network name. */
class RuleMap {
    private val rules = HashMap<String, Rule>()

    fun find(ssp: String): Rule? = rules[ssp]

    fun put(ssp: String, rule: Rule) {
        rules[ssp] = rule
    }
}

/** The settings that hold for the whole ad config. */
class RuleSet {
    var enabled = false
    var interval = 0
    var upperBound = 0
    var lowerBound = 0
    var pattern = ""
    var duration = 0
    var threshold = 0
    var tag = ""
    var level = 0
    var count = 0
}
