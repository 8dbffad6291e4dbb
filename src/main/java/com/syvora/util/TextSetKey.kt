/*
 * Holds a single Kotlin object of compile-time String constants, grouped by the Korean section
 * comments into general screen text, heart and diamond exchange, quiz intros, and numbered unit
 * and alphabet lesson text. Nearly every value repeats its identifier exactly. The few that don't
 * add a '#', '.' or '-' that an identifier cannot contain. The object has no state and no methods:
 * each constant is inlined into its callers at compile time, so a changed value only takes effect
 * in code that is recompiled against it.
 */
package com.syvora.util

/**
 * No two constants here share a value. Identifiers are unique, and every value that differs from
 * its identifier contains '#', '.' or '-', which no identifier can hold. So these keys can sit
 * side by side as when branches or annotation arguments without two of them matching the same
 * string.
 */
object TextSetKey {

    // UI 텍스트
    const val CLICK_YOUR_PET = "CLICK_YOUR_PET"
    const val ENTER_NAME_OF_PET = "ENTER_NAME_OF_PET"
    const val MISSINGFIELDS = "MISSINGFIELDS"
    const val ENTER_PASSWORD = "ENTER_PASSWORD"
    const val PASSWORD_CHECK = "PASSWORD_CHECK"
    const val ENTER_EMAIL = "ENTER_EMAIL"
    const val EMAIL_DUPLICATE = "EMAIL_DUPLICATE"
    const val PASSWORD_NO_MATCH = "PASSWORD_NO_MATCH"
    const val CONTINUE_WITH_APPLE = "CONTINUE_WITH_APPLE"
    const val CONTINUE_WITH_GOOGLE = "CONTINUE_WITH_GOOGLE"
    const val SIGN_UP = "SIGN_UP"
    const val NEXT = "NEXT"
    const val NO_ACCOUNT = "NO_ACCOUNT"
    const val INTERNET_CONNECTION = "INTERNET_CONNECTION"
    const val INVALID_PASSWORD = "INVALID_PASSWORD"
    const val FORGOT_PASSWORD = "FORGOT_PASSWORD"
    const val NO_EMAIL_NO_PASSWORD = "NO_EMAIL_NO_PASSWORD"
    const val PASSWORD = "PASSWORD"
    const val CANCEL = "CANCEL"
    const val CHECK = "CHECK"
    const val SEND = "SEND"
    const val FIND_PASSWORD_COMENT = "FIND_PASSWORD_COMENT"
    const val LETS_GO_SHOPPING = "LETS_GO_SHOPPING"
    const val VOCABULARY_AND_EXPRESSION = "VOCABULARY_AND_EXPRESSION"
    const val GO = "GO"
    const val LANGUAGE = "LANGUAGE"
    const val RESET_PASSWORD = "RESET_PASSWORD"
    const val WITH = "WITH"
    const val OPEN_FAILED = "OPEN_FAILED"
    const val NEXT_STEP_OPEN = "NEXT_STEP_OPEN"
    const val SCORES_AND = "SCORES_AND"
    const val CONFIRM_PASSWORD = "CONFIRM_PASSWORD"
    const val MONTH_499 = "MONTH_499"
    const val EARN = "EARN"
    const val ADD_DIAMONDS = "ADD_DIAMONDS"
    const val EXPRESSIONS_SO_FAR = "EXPRESSIONS_SO_FAR"
    const val FINISH_LEVEL_TEST = "FINISH_LEVEL_TEST"
    const val STARTING_POINT_COMENT = "STARTING_POINT_COMENT"
    const val FIND_STARTING_POINT = "FIND_STARTING_POINT"
    const val START_FROM_ALPHABET = "START_FROM_ALPHABET"
    const val START = "START"
    const val FIRST = "FIRST"
    const val FIRST_DESCRIPTION = "FIRST_DESCRIPTION"
    const val SECOND = "SECOND"
    const val SECOND_DESCRIPTION = "SECOND_DESCRIPTION"
    const val THIRD = "THIRD"
    const val THIRD_DESCRIPTION = "THIRD_DESCRIPTION"
    const val DESCRIPTION = "DESCRIPTION"
    const val STOP_PLAYING = "STOP_PLAYING"
    const val REALLY_WANT_TO_STOP = "REALLY_WANT_TO_STOP"
    const val WHAT_LANGUAGE = "WHAT_LANGUAGE"
    const val FINISH = "FINISH"
    /**
     * Unlike most entries, the value is not the identifier: it ends in three dots, so the key is
     * SPEAK_NOW... and any text search for the key must include them.
     */
    const val SPEAK_NOW = "SPEAK_NOW..."
    /**
     * The value puts '#' before the number, giving KEY_WORD_#1 where the identifier reads
     * KEY_WORD_1. KEY_WORD_2 and the eight KEY_SENTENCE entries further down follow the same
     * pattern.
     */
    const val KEY_WORD_1 = "KEY_WORD_#1"
    const val ENOUGH_DIAMOND = "ENOUGH_DIAMOND"
    const val YES = "YES"
    const val NO = "NO"
    const val INCORRECT = "INCORRECT"
    const val ANSWER = "ANSWER"
    const val EXAMPLE = "EXAMPLE"
    const val GRAMMAR = "GRAMMAR"
    const val FASHION_SHOP = "FASHION_SHOP"
    const val CLOTHING = "CLOTHING"
    const val BANK = "BANK"
    const val SELECTED_PET = "SELECTED_PET"
    const val PLAY_WITH_THIS_PET = "PLAY_WITH_THIS_PET"
    const val GOOD_JOB = "GOOD_JOB"
    const val EXCHANGE_SUCCESSFUL = "EXCHANGE_SUCCESSFUL"
    const val ALREADY_HAVE_ITEM = "ALREADY_HAVE_ITEM"
    /**
     * These question keys differ only in the prefix before QUIZ_QUESTION. Each spelling is its own
     * key, and nothing in this object links one prefix to another or to any quiz; ASCQUIZ_QUESTION
     * further down is one more such key.
     */
    const val AMQUIZ_QUESTION = "AMQUIZ_QUESTION"
    const val KEY_WORD_2 = "KEY_WORD_#2"
    const val AMIQUIZ_QUESTION = "AMIQUIZ_QUESTION"
    const val ASQUIZ_QUESTION = "ASQUIZ_QUESTION"
    const val AQUIZ_QUESTION = "AQUIZ_QUESTION"
    const val SBQUIZ_QUESTION = "SBQUIZ_QUESTION"
    const val TQUIZ_QUESTION = "TQUIZ_QUESTION"
    const val EXCHANGE_ITEMS = "EXCHANGE_ITEMS"
    /**
     * The value keeps the mixed case of the identifier, and Kotlin string equality is
     * case-sensitive. Any code comparing or building this key must therefore use exactly this
     * casing; YOU_DO_NOT_HAVE_ENOUGH_DIAMONDS further down is a separate key.
     */
    const val Not_enough_Diamond = "Not_enough_Diamond"
    const val RECHARGE_DIAMOND = "RECHARGE_DIAMOND"
    const val RECHARGE_HEART = "RECHARGE_HEART"
    const val BY_ADS = "BY_ADS"
    // #하트 부족 사유 결제 동선
    const val ENOUGH_HEART = "ENOUGH_HEART"
    const val ADD_COINS = "ADD_COINS"
    const val SUBSCRIBE_NOW = "SUBSCRIBE_NOW"
    const val DIAMOND_EXCHANE = "DIAMOND_EXCHANE"
    /**
     * The question key is the base key with _QUESTION appended, but the two are independent
     * literals and nothing derives one from the other.
     */
    const val DIAMOND_EXCHANE_QUESTION = "DIAMOND_EXCHANE_QUESTION"
    // #하트가 부족해요
    const val NOT_ENOUGH_HEART = "NOT_ENOUGH_HEART"
    //퀴즈 인트로
    const val JUMPQUIZFOR = "JUMPQUIZFOR"
    const val JUMPQUIZDESCRIPTION = "JUMPQUIZDESCRIPTION"
    const val TIP = "TIP"
    const val ASCQUIZ_QUESTION = "ASCQUIZ_QUESTION"
    const val MINIMUM_SCORE = "MINIMUM_SCORE"
    const val SKIP_QUIZ = "SKIP_QUIZ"
    //과정 화면 유닛설명
    const val UNIT1_PHRASE_1 = "UNIT1_PHRASE_1"
    const val UNIT1_PHRASE_2 = "UNIT1_PHRASE_2"
    const val UNIT1_PHRASE_3 = "UNIT1_PHRASE_3"
    const val UNIT1_PHRASE_4 = "UNIT1_PHRASE_4"
    /**
     * The table keys sit between phrase 4 and phrase 5 in the listing, but placement has no
     * effect: each const is independent, so the order of declarations carries no meaning for any
     * key.
     */
    const val UNIT1_TABLE_1 = "UNIT1_TABLE_1"
    const val UNIT1_TABLE_2 = "UNIT1_TABLE_2"
    const val UNIT1_PHRASE_5 = "UNIT1_PHRASE_5"
    const val UNIT1_PHRASE_6 = "UNIT1_PHRASE_6"
    const val UNIT1_PHRASE_7 = "UNIT1_PHRASE_7"
    const val UNIT1_PHRASE_8 = "UNIT1_PHRASE_8"
    const val UNIT1_PHRASE_9 = "UNIT1_PHRASE_9"
    const val UNIT1_PHRASE_10 = "UNIT1_PHRASE_10"
    const val UNIT1_PHRASE_11 = "UNIT1_PHRASE_11"
    const val UNIT1_PHRASE_12 = "UNIT1_PHRASE_12"
    const val UNIT1_PHRASE_13 = "UNIT1_PHRASE_13"
    const val UNIT1_PHRASE_14 = "UNIT1_PHRASE_14"
    const val UNIT1_PHRASE_15 = "UNIT1_PHRASE_15"
    const val UNIT1_PHRASE_16 = "UNIT1_PHRASE_16"
    const val UNIT1_PHRASE_17 = "UNIT1_PHRASE_17"
    const val UNIT1_MEANING_1 = "UNIT1_MEANING_1"
    const val UNIT1_MEANING_2 = "UNIT1_MEANING_2"
    const val UNIT1_MEANING_3 = "UNIT1_MEANING_3"
    const val UNIT1_MEANING_4 = "UNIT1_MEANING_4"
    const val UNIT1_MEANING_5 = "UNIT1_MEANING_5"
    const val UNIT1_MEANING_6 = "UNIT1_MEANING_6"
    const val UNIT1_MEANING_7 = "UNIT1_MEANING_7"
    const val UNIT1_MEANING_8 = "UNIT1_MEANING_8"

    /**
     * Unit 2 has 14 phrases, 18 meanings and 2 titles. Because the meanings outnumber the phrases,
     * phrase n and meaning n are not paired by anything in this object.
     */
    const val UNIT2_PHRASE_1 = "UNIT2_PHRASE_1"
    const val UNIT2_PHRASE_2 = "UNIT2_PHRASE_2"
    const val UNIT2_PHRASE_3 = "UNIT2_PHRASE_3"
    const val UNIT2_PHRASE_4 = "UNIT2_PHRASE_4"
    const val UNIT2_PHRASE_5 = "UNIT2_PHRASE_5"
    const val UNIT2_PHRASE_6 = "UNIT2_PHRASE_6"
    const val UNIT2_PHRASE_7 = "UNIT2_PHRASE_7"
    const val UNIT2_PHRASE_8 = "UNIT2_PHRASE_8"
    const val UNIT2_PHRASE_9 = "UNIT2_PHRASE_9"
    const val UNIT2_PHRASE_10 = "UNIT2_PHRASE_10"
    const val UNIT2_PHRASE_11 = "UNIT2_PHRASE_11"
    const val UNIT2_PHRASE_12 = "UNIT2_PHRASE_12"
    const val UNIT2_PHRASE_13 = "UNIT2_PHRASE_13"
    const val UNIT2_PHRASE_14 = "UNIT2_PHRASE_14"
    const val UNIT2_MEANING_1 = "UNIT2_MEANING_1"
    const val UNIT2_MEANING_2 = "UNIT2_MEANING_2"
    const val UNIT2_MEANING_3 = "UNIT2_MEANING_3"
    const val UNIT2_MEANING_4 = "UNIT2_MEANING_4"
    const val UNIT2_MEANING_5 = "UNIT2_MEANING_5"
    const val UNIT2_MEANING_6 = "UNIT2_MEANING_6"
    const val UNIT2_MEANING_7 = "UNIT2_MEANING_7"
    const val UNIT2_MEANING_8 = "UNIT2_MEANING_8"
    const val UNIT2_MEANING_9 = "UNIT2_MEANING_9"
    const val UNIT2_MEANING_10 = "UNIT2_MEANING_10"
    const val UNIT2_MEANING_11 = "UNIT2_MEANING_11"
    const val UNIT2_MEANING_12 = "UNIT2_MEANING_12"
    const val UNIT2_MEANING_13 = "UNIT2_MEANING_13"
    const val UNIT2_MEANING_14 = "UNIT2_MEANING_14"
    const val UNIT2_MEANING_15 = "UNIT2_MEANING_15"
    const val UNIT2_MEANING_16 = "UNIT2_MEANING_16"
    const val UNIT2_MEANING_17 = "UNIT2_MEANING_17"
    const val UNIT2_MEANING_18 = "UNIT2_MEANING_18"
    const val UNIT2_TITLE_1 = "UNIT2_TITLE_1"
    const val UNIT2_TITLE_2 = "UNIT2_TITLE_2"

    /**
     * Unit 3 runs phrases 1 to 5 and meanings 1 to 6, with no titles or tables.
     */
    const val UNIT3_PHRASE_1 = "UNIT3_PHRASE_1"
    const val UNIT3_PHRASE_2 = "UNIT3_PHRASE_2"
    const val UNIT3_PHRASE_3 = "UNIT3_PHRASE_3"
    const val UNIT3_PHRASE_4 = "UNIT3_PHRASE_4"
    const val UNIT3_PHRASE_5 = "UNIT3_PHRASE_5"
    const val UNIT3_MEANING_1 = "UNIT3_MEANING_1"
    const val UNIT3_MEANING_2 = "UNIT3_MEANING_2"
    const val UNIT3_MEANING_3 = "UNIT3_MEANING_3"
    const val UNIT3_MEANING_4 = "UNIT3_MEANING_4"
    const val UNIT3_MEANING_5 = "UNIT3_MEANING_5"
    const val UNIT3_MEANING_6 = "UNIT3_MEANING_6"

    const val UNIT4_PHRASE_1 = "UNIT4_PHRASE_1"
    const val UNIT4_PHRASE_2 = "UNIT4_PHRASE_2"
    /**
     * The _NEW key sits alongside UNIT4_PHRASE_2 rather than replacing it: both constants exist
     * with distinct values, and which one a screen shows is decided outside this object.
     */
    const val UNIT4_PHRASE_2_NEW = "UNIT4_PHRASE_2_NEW"
    const val UNIT4_PHRASE_3 = "UNIT4_PHRASE_3"
    const val UNIT4_PHRASE_4 = "UNIT4_PHRASE_4"
    const val UNIT4_MEANING_1 = "UNIT4_MEANING_1"
    const val UNIT4_MEANING_2 = "UNIT4_MEANING_2"
    const val UNIT4_MEANING_3 = "UNIT4_MEANING_3"
    const val UNIT4_MEANING_4 = "UNIT4_MEANING_4"
    const val UNIT4_MEANING_5 = "UNIT4_MEANING_5"
    const val UNIT4_MEANING_6 = "UNIT4_MEANING_6"
    const val UNIT4_MEANING_7 = "UNIT4_MEANING_7"
    const val UNIT4_MEANING_8 = "UNIT4_MEANING_8"

    /**
     * Unit 5 has phrases 1 to 12, meanings 1 to 9 and titles 1 to 4.
     */
    const val UNIT5_PHRASE_1 = "UNIT5_PHRASE_1"
    const val UNIT5_PHRASE_2 = "UNIT5_PHRASE_2"
    const val UNIT5_PHRASE_3 = "UNIT5_PHRASE_3"
    const val UNIT5_PHRASE_4 = "UNIT5_PHRASE_4"
    /**
     * Phrase 4 has sub-keys 4_1 and 4_2 besides the plain 4. The suffix is only part of the
     * string, so each sub-key is a distinct key with no built-in tie to phrase 4.
     */
    const val UNIT5_PHRASE_4_1 = "UNIT5_PHRASE_4_1"
    const val UNIT5_PHRASE_4_2 = "UNIT5_PHRASE_4_2"
    const val UNIT5_PHRASE_5 = "UNIT5_PHRASE_5"
    const val UNIT5_PHRASE_6 = "UNIT5_PHRASE_6"
    const val UNIT5_PHRASE_7 = "UNIT5_PHRASE_7"
    const val UNIT5_PHRASE_8 = "UNIT5_PHRASE_8"
    const val UNIT5_PHRASE_9 = "UNIT5_PHRASE_9"
    const val UNIT5_PHRASE_10 = "UNIT5_PHRASE_10"
    const val UNIT5_PHRASE_11 = "UNIT5_PHRASE_11"
    const val UNIT5_PHRASE_12 = "UNIT5_PHRASE_12"
    const val UNIT5_MEANING_1 = "UNIT5_MEANING_1"
    const val UNIT5_MEANING_2 = "UNIT5_MEANING_2"
    const val UNIT5_MEANING_3 = "UNIT5_MEANING_3"
    const val UNIT5_MEANING_4 = "UNIT5_MEANING_4"
    const val UNIT5_MEANING_5 = "UNIT5_MEANING_5"
    const val UNIT5_MEANING_6 = "UNIT5_MEANING_6"
    const val UNIT5_MEANING_7 = "UNIT5_MEANING_7"
    const val UNIT5_MEANING_8 = "UNIT5_MEANING_8"
    const val UNIT5_MEANING_9 = "UNIT5_MEANING_9"
    const val UNIT5_TITLE_1 = "UNIT5_TITLE_1"
    const val UNIT5_TITLE_2 = "UNIT5_TITLE_2"
    const val UNIT5_TITLE_3 = "UNIT5_TITLE_3"
    const val UNIT5_TITLE_4 = "UNIT5_TITLE_4"

    /**
     * Unit 6 has only phrases 1 to 3 and titles 1 and 2, and no meanings.
     */
    const val UNIT6_PHRASE_1 = "UNIT6_PHRASE_1"
    const val UNIT6_PHRASE_2 = "UNIT6_PHRASE_2"
    const val UNIT6_PHRASE_3 = "UNIT6_PHRASE_3"
    const val UNIT6_TITLE_1 = "UNIT6_TITLE_1"
    const val UNIT6_TITLE_2 = "UNIT6_TITLE_2"

    /**
     * Units 7 and 8 use the phrase-then-meaning layout: unit 7 has phrases 1 to 4 and meanings 1
     * to 8, and unit 8 has phrases 1 to 5 and meanings 1 to 7.
     */
    const val UNIT7_PHRASE_1 = "UNIT7_PHRASE_1"
    const val UNIT7_PHRASE_2 = "UNIT7_PHRASE_2"
    const val UNIT7_PHRASE_3 = "UNIT7_PHRASE_3"
    const val UNIT7_PHRASE_4 = "UNIT7_PHRASE_4"
    const val UNIT7_MEANING_1 = "UNIT7_MEANING_1"
    const val UNIT7_MEANING_2 = "UNIT7_MEANING_2"
    const val UNIT7_MEANING_3 = "UNIT7_MEANING_3"
    const val UNIT7_MEANING_4 = "UNIT7_MEANING_4"
    const val UNIT7_MEANING_5 = "UNIT7_MEANING_5"
    const val UNIT7_MEANING_6 = "UNIT7_MEANING_6"
    const val UNIT7_MEANING_7 = "UNIT7_MEANING_7"
    const val UNIT7_MEANING_8 = "UNIT7_MEANING_8"

    const val UNIT8_PHRASE_1 = "UNIT8_PHRASE_1"
    const val UNIT8_PHRASE_2 = "UNIT8_PHRASE_2"
    const val UNIT8_PHRASE_3 = "UNIT8_PHRASE_3"
    const val UNIT8_PHRASE_4 = "UNIT8_PHRASE_4"
    const val UNIT8_PHRASE_5 = "UNIT8_PHRASE_5"
    const val UNIT8_MEANING_1 = "UNIT8_MEANING_1"
    const val UNIT8_MEANING_2 = "UNIT8_MEANING_2"
    const val UNIT8_MEANING_3 = "UNIT8_MEANING_3"
    const val UNIT8_MEANING_4 = "UNIT8_MEANING_4"
    const val UNIT8_MEANING_5 = "UNIT8_MEANING_5"
    const val UNIT8_MEANING_6 = "UNIT8_MEANING_6"
    const val UNIT8_MEANING_7 = "UNIT8_MEANING_7"


    /**
     * Unit 9 has phrases 1 to 4, meanings 1 to 6 and titles 1 and 2. Unit 10 below has phrases 1
     * to 3 and titles 1 and 2.
     */
    const val UNIT9_PHRASE_1 = "UNIT9_PHRASE_1"
    const val UNIT9_PHRASE_2 = "UNIT9_PHRASE_2"
    const val UNIT9_PHRASE_3 = "UNIT9_PHRASE_3"
    const val UNIT9_PHRASE_4 = "UNIT9_PHRASE_4"
    const val UNIT9_MEANING_1 = "UNIT9_MEANING_1"
    const val UNIT9_MEANING_2 = "UNIT9_MEANING_2"
    const val UNIT9_MEANING_3 = "UNIT9_MEANING_3"
    const val UNIT9_MEANING_4 = "UNIT9_MEANING_4"
    const val UNIT9_MEANING_5 = "UNIT9_MEANING_5"
    const val UNIT9_MEANING_6 = "UNIT9_MEANING_6"
    const val UNIT9_TITLE_1 = "UNIT9_TITLE_1"
    const val UNIT9_TITLE_2 = "UNIT9_TITLE_2"

    const val UNIT10_PHRASE_1 = "UNIT10_PHRASE_1"
    const val UNIT10_PHRASE_2 = "UNIT10_PHRASE_2"
    const val UNIT10_PHRASE_3 = "UNIT10_PHRASE_3"
    const val UNIT10_TITLE_1 = "UNIT10_TITLE_1"
    const val UNIT10_TITLE_2 = "UNIT10_TITLE_2"
    // 스텝 설명현황
    const val SENTENCES_IN_THE_STEP = "SENTENCES_IN_THE_STEP"
    /**
     * The singular and plural forms are separate keys, and nothing here picks between them. A
     * caller showing a count must choose the key itself; STAR and STARS further down are split the
     * same way.
     */
    const val SENTENCE_IN_THE_STEP = "SENTENCE_IN_THE_STEP"
    const val STEPS = "STEPS"

    // #펫 게임 메인 화면
    const val EXCHANGE = "EXCHANGE"
    // #펫 게임
    const val SKIP_AS_INCORRECT = "SKIP_AS_INCORRECT"
    const val USE_DIAMOND_TO_SKIP = "USE_DIAMOND_TO_SKIP"

    /**
     * From here the entries have no section comments and mix names about account deletion, heart
     * and diamond exchange, subscription, profile and unit opening. Their position in the list
     * groups them for no code.
     */
    const val DELETE_ID = "DELETE_ID"
    const val EXCHANGE_DIAMOND_FOR_HEART = "EXCHANGE_DIAMOND_FOR_HEART"
    const val NOT_ENOUGH_COIN = "NOT_ENOUGH_COIN"
    const val HEARETS_EXCHANGED_SUCCESSFULLY = "HEARETS_EXCHANGED_SUCCESSFULLY"
    const val EXCHANGE_DIAMONDS_FOR_HEARTS ="EXCHANGE_DIAMONDS_FOR_HEARTS"
    const val SKIP_BY_DIAMONDS = "SKIP_BY_DIAMONDS"
    const val EXCHANGE_HEART ="EXCHANGE_HEART"
    const val ONLY_5_HEARTS = "ONLY_5_HEARTS"
    const val SERVICE_BEING_PREPARED = "SERVICE_BEING_PREPARED"
    const val SKIP_BTN = "SKIP_BTN"
    const val RUN_OUT_OF_HEARTS = "RUN_OUT_OF_HEARTS"
    const val DELETE_BUTTON = "DELETE_BUTTON"
    const val MEMBERSHIP_WITHDRAWAL = "MEMBERSHIP_WITHDRAWAL"
    const val DELETE_ACCOUNT="DELETE_ACCOUNT"
    const val CONFIRM = "CONFIRM"
    const val CONFIRM_MESSAGE="CONFIRM_MESSAGE"
    const val DONE = "DONE"
    const val ACCESS_ALL_UNITES_AND_STEPS = "ACCESS_ALL_UNITES_AND_STEPS"
    const val GET_UNLIMITED_ACCESS = "GET_UNLIMITED_ACCESS"
    const val REMOVE_ADVERTISEMENT = "REMOVE_ADVERTISEMENT"
    const val UNLIMITED_HEART ="UNLIMITED_HEART"
    const val INFORMATION ="INFORMATION"
    const val PURCHASE_COMPLETED = "PURCHASE_COMPLETED"
    const val SCORE ="SCORE"
    const val STAR = "STAR"
    const val STARS = "STARS"
    const val REGISTRATION_COMPLETED = "REGISTRATION_COMPLETED"
    const val SOUND = "SOUND"
    const val MY_PROFILE = "MY_PROFILE"
    const val LOG_OUT = "LOG_OUT"
    const val LOG_OUT_TITLE =  "LOG_OUT_TITLE"
    const val PROGRESS = "PROGRESS"
    const val UNIT_OPEN = "UNIT_OPEN"
    const val UNIT_ALREADY_OPEN = "UNIT_ALREADY_OPEN"
    /**
     * Alphabet lesson 1 runs phrases 1 to 22, plus the sub-keys 17_1, 18_1, 20_1 and 11_2, then
     * titles 1 to 6. None of the ALPHABET groups have meaning entries, unlike most UNIT groups.
     */
    const val ALPHABET1_PHRASE_1 ="ALPHABET1_PHRASE_1"
    const val ALPHABET1_PHRASE_2 ="ALPHABET1_PHRASE_2"
    const val ALPHABET1_PHRASE_3 ="ALPHABET1_PHRASE_3"
    const val ALPHABET1_PHRASE_4="ALPHABET1_PHRASE_4"
    const val ALPHABET1_PHRASE_5 ="ALPHABET1_PHRASE_5"
    const val ALPHABET1_PHRASE_6 ="ALPHABET1_PHRASE_6"
    const val ALPHABET1_PHRASE_7 ="ALPHABET1_PHRASE_7"
    const val ALPHABET1_PHRASE_8 ="ALPHABET1_PHRASE_8"
    const val ALPHABET1_PHRASE_9 ="ALPHABET1_PHRASE_9"
    const val ALPHABET1_PHRASE_10="ALPHABET1_PHRASE_10"
    const val ALPHABET1_PHRASE_11="ALPHABET1_PHRASE_11"
    const val ALPHABET1_PHRASE_12="ALPHABET1_PHRASE_12"
    const val ALPHABET1_PHRASE_13="ALPHABET1_PHRASE_13"
    const val ALPHABET1_PHRASE_14="ALPHABET1_PHRASE_14"
    const val ALPHABET1_PHRASE_15="ALPHABET1_PHRASE_15"
    const val ALPHABET1_PHRASE_16="ALPHABET1_PHRASE_16"
    const val ALPHABET1_PHRASE_17="ALPHABET1_PHRASE_17"
    const val ALPHABET1_PHRASE_17_1="ALPHABET1_PHRASE_17_1"
    const val ALPHABET1_PHRASE_18="ALPHABET1_PHRASE_18"
    const val ALPHABET1_PHRASE_18_1="ALPHABET1_PHRASE_18_1"
    const val ALPHABET1_PHRASE_19="ALPHABET1_PHRASE_19"
    const val ALPHABET1_PHRASE_20="ALPHABET1_PHRASE_20"
    const val ALPHABET1_PHRASE_20_1="ALPHABET1_PHRASE_20_1"
    const val ALPHABET1_PHRASE_21="ALPHABET1_PHRASE_21"
    const val ALPHABET1_PHRASE_22="ALPHABET1_PHRASE_22"
    /**
     * This sub-key of phrase 11 is declared after phrase 22, away from phrase 11. Declaration
     * order of const vals changes nothing, so moving it next to its base has no effect at runtime.
     */
    const val ALPHABET1_PHRASE_11_2 ="ALPHABET1_PHRASE_11_2"

    const val ALPHABET1_TITLE_1 ="ALPHABET1_TITLE_1"
    const val ALPHABET1_TITLE_2 ="ALPHABET1_TITLE_2"
    const val ALPHABET1_TITLE_3 ="ALPHABET1_TITLE_3"
    const val ALPHABET1_TITLE_4 ="ALPHABET1_TITLE_4"
    const val ALPHABET1_TITLE_5 ="ALPHABET1_TITLE_5"
    const val ALPHABET1_TITLE_6 ="ALPHABET1_TITLE_6"


    /**
     * Alphabet lesson 2 lists its titles 1 to 3 before its phrases 1 to 15, with 14_1 as its only
     * sub-key.
     */
    const val ALPHABET2_TITLE_1 ="ALPHABET2_TITLE_1"
    const val ALPHABET2_TITLE_2 ="ALPHABET2_TITLE_2"
    const val ALPHABET2_TITLE_3 ="ALPHABET2_TITLE_3"
    const val ALPHABET2_PHRASE_1="ALPHABET2_PHRASE_1"
    const val ALPHABET2_PHRASE_2="ALPHABET2_PHRASE_2"
    const val ALPHABET2_PHRASE_3="ALPHABET2_PHRASE_3"
    const val ALPHABET2_PHRASE_4="ALPHABET2_PHRASE_4"
    const val ALPHABET2_PHRASE_5="ALPHABET2_PHRASE_5"
    const val ALPHABET2_PHRASE_6="ALPHABET2_PHRASE_6"
    const val ALPHABET2_PHRASE_7="ALPHABET2_PHRASE_7"
    const val ALPHABET2_PHRASE_8="ALPHABET2_PHRASE_8"
    const val ALPHABET2_PHRASE_9="ALPHABET2_PHRASE_9"
    const val ALPHABET2_PHRASE_10="ALPHABET2_PHRASE_10"
    const val ALPHABET2_PHRASE_11="ALPHABET2_PHRASE_11"
    const val ALPHABET2_PHRASE_12="ALPHABET2_PHRASE_12"
    const val ALPHABET2_PHRASE_13="ALPHABET2_PHRASE_13"
    const val ALPHABET2_PHRASE_14="ALPHABET2_PHRASE_14"
    const val ALPHABET2_PHRASE_14_1="ALPHABET2_PHRASE_14_1"
    const val ALPHABET2_PHRASE_15="ALPHABET2_PHRASE_15"

    /**
     * Alphabet lesson 3 has phrases 1 to 12, the sub-keys 9_1, 12_1 and 1_2, and titles 1 and 2.
     */
    const val ALPHABET3_PHRASE_1="ALPHABET3_PHRASE_1"
    const val ALPHABET3_PHRASE_2="ALPHABET3_PHRASE_2"
    const val ALPHABET3_PHRASE_3="ALPHABET3_PHRASE_3"
    const val ALPHABET3_PHRASE_4="ALPHABET3_PHRASE_4"
    const val ALPHABET3_PHRASE_5="ALPHABET3_PHRASE_5"
    const val ALPHABET3_PHRASE_6="ALPHABET3_PHRASE_6"
    const val ALPHABET3_PHRASE_7="ALPHABET3_PHRASE_7"
    const val ALPHABET3_PHRASE_8="ALPHABET3_PHRASE_8"
    const val ALPHABET3_PHRASE_9="ALPHABET3_PHRASE_9"
    const val ALPHABET3_PHRASE_9_1="ALPHABET3_PHRASE_9_1"
    const val ALPHABET3_PHRASE_10="ALPHABET3_PHRASE_10"
    const val ALPHABET3_PHRASE_11="ALPHABET3_PHRASE_11"
    const val ALPHABET3_PHRASE_12="ALPHABET3_PHRASE_12"
    const val ALPHABET3_PHRASE_12_1="ALPHABET3_PHRASE_12_1"
    /**
     * This suffix is _2 on phrase 1, though no 1_1 key exists here; the number after the
     * underscore is part of the string and implies no sequence.
     */
    const val ALPHABET3_PHRASE_1_2="ALPHABET3_PHRASE_1_2"

    const val ALPHABET3_TITLE_1="ALPHABET3_TITLE_1"
    const val ALPHABET3_TITLE_2="ALPHABET3_TITLE_2"

    /**
     * Alphabet lesson 4 is the largest group: phrases 1 to 21, a 10_1 sub-key, _NEW partners for
     * phrases 1, 2 and 3 and for title 1, and titles 1 to 5 interleaved among the phrases.
     */
    const val ALPHABET4_PHRASE_1="ALPHABET4_PHRASE_1"
    const val ALPHABET4_PHRASE_1_NEW="ALPHABET4_PHRASE_1_NEW"
    const val ALPHABET4_PHRASE_2="ALPHABET4_PHRASE_2"
    const val ALPHABET4_PHRASE_2_NEW="ALPHABET4_PHRASE_2_NEW"
    const val ALPHABET4_PHRASE_3="ALPHABET4_PHRASE_3"
    const val ALPHABET4_PHRASE_3_NEW="ALPHABET4_PHRASE_3_NEW"
    const val ALPHABET4_PHRASE_4="ALPHABET4_PHRASE_4"
    /**
     * The extra spaces after the equals sign only align the source; the string values carry no
     * padding.
     */
    const val ALPHABET4_PHRASE_5=   "ALPHABET4_PHRASE_5"
    const val ALPHABET4_PHRASE_6=   "ALPHABET4_PHRASE_6"
    const val ALPHABET4_PHRASE_7=   "ALPHABET4_PHRASE_7"
    const val ALPHABET4_PHRASE_8=   "ALPHABET4_PHRASE_8"
    const val ALPHABET4_PHRASE_9=   "ALPHABET4_PHRASE_9"
    const val ALPHABET4_TITLE_1=    "ALPHABET4_TITLE_1"
    const val ALPHABET4_PHRASE_10=  "ALPHABET4_PHRASE_10"
    const val ALPHABET4_PHRASE_10_1="ALPHABET4_PHRASE_10_1"
    const val ALPHABET4_PHRASE_11="ALPHABET4_PHRASE_11"
    const val ALPHABET4_PHRASE_12="ALPHABET4_PHRASE_12"
    /**
     * As with the phrase _NEW keys, ALPHABET4_TITLE_1 and this key both remain, each with its own
     * value.
     */
    const val ALPHABET4_TITLE_1_NEW="ALPHABET4_TITLE_1_NEW"

    const val ALPHABET4_PHRASE_13="ALPHABET4_PHRASE_13"
    const val ALPHABET4_PHRASE_14="ALPHABET4_PHRASE_14"
    const val ALPHABET4_PHRASE_15="ALPHABET4_PHRASE_15"
    const val ALPHABET4_PHRASE_16="ALPHABET4_PHRASE_16"
    const val ALPHABET4_PHRASE_17="ALPHABET4_PHRASE_17"
    const val ALPHABET4_PHRASE_18="ALPHABET4_PHRASE_18"
    const val ALPHABET4_TITLE_2=    "ALPHABET4_TITLE_2"
    const val ALPHABET4_TITLE_3=    "ALPHABET4_TITLE_3"
    const val ALPHABET4_TITLE_4=    "ALPHABET4_TITLE_4"
    const val ALPHABET4_TITLE_5=    "ALPHABET4_TITLE_5"
    const val ALPHABET4_PHRASE_19="ALPHABET4_PHRASE_19"
    const val ALPHABET4_PHRASE_20="ALPHABET4_PHRASE_20"
    const val ALPHABET4_PHRASE_21="ALPHABET4_PHRASE_21"

    /**
     * Alphabet lesson 5 has titles 1 and 2 and phrases 1 to 3.
     */
    const val ALPHABET5_TITLE_1=    "ALPHABET5_TITLE_1"
    const val ALPHABET5_TITLE_2=    "ALPHABET5_TITLE_2"
    const val ALPHABET5_PHRASE_1="ALPHABET5_PHRASE_1"
    const val ALPHABET5_PHRASE_2="ALPHABET5_PHRASE_2"
    const val ALPHABET5_PHRASE_3="ALPHABET5_PHRASE_3"

    /**
     * Each value puts '#' before its number, so the identifier KEY_SENTENCE_3 holds the key
     * KEY_SENTENCE_#3; the eight entries run 1 to 8 without gaps.
     */
    const val KEY_SENTENCE_1 ="KEY_SENTENCE_#1"
    const val KEY_SENTENCE_2 ="KEY_SENTENCE_#2"
    const val KEY_SENTENCE_3 ="KEY_SENTENCE_#3"
    const val KEY_SENTENCE_4 ="KEY_SENTENCE_#4"
    const val KEY_SENTENCE_5 ="KEY_SENTENCE_#5"
    const val KEY_SENTENCE_6 ="KEY_SENTENCE_#6"
    const val KEY_SENTENCE_7 ="KEY_SENTENCE_#7"
    const val KEY_SENTENCE_8 ="KEY_SENTENCE_#8"


    /**
     * These connective keys come in close forms such as AND, WORD_AND, WORDS_AND and
     * VOCABULARIES_AND. Each is its own string, and nothing here builds one from another or picks
     * between them.
     */
    const val JUMPQUIZ="JUMPQUIZ"
    const val AND="AND"
    const val WORD_AND="WORD_AND"
    const val WORDS_AND="WORDS_AND"
    const val WORDS="WORDS"
    const val FINAL_CONSONANT="FINAL_CONSONANT"
    const val VOCABULARIES_AND = "VOCABULARIES_AND"

    const val WORDS_EXPRESSIONS = "WORDS_EXPRESSIONS"
    const val SENTENCES = "SENTENCES"
    const val YOU_LEARN = "YOU_LEARN"
    const val YOU_HAVE_LEARNED = "YOU_HAVE_LEARNED"
    const val YOU_GET = "YOU_GET"

    const val REFILL_WITH="REFILL_WITH"
    /**
     * The value uses a hyphen, REFILL-TIME, where the identifier has no separator at all. An
     * underscore spelling such as REFILL_TIME is therefore a different string from this key.
     */
    const val REFILLTIME="REFILL-TIME"
    const val ONE_HEART_REFILLED = "ONE_HEART_REFILLED"
    const val WE_ARE_RUNNING_OUT_OF_HEARTS ="WE_ARE_RUNNING_OUT_OF_HEARTS"

    /**
     * These two sentence-like keys and the short YOU_DON below share a prefix but are unrelated
     * strings; a shared start joins no keys in this object.
     */
    const val YOU_ALREADY_HAVE_ENOUGH_HEART = "YOU_ALREADY_HAVE_ENOUGH_HEART"
    const val YOU_DO_NOT_HAVE_ENOUGH_DIAMONDS = "YOU_DO_NOT_HAVE_ENOUGH_DIAMONDS"
    const val YOU_DON = "YOU_DON"



    /**
     * Unit 11 is declared after the alphabet groups rather than after unit 10. Its phrases 1 to 3,
     * tables 1 to 3 and titles 1 and 2 work the same as the earlier unit keys, because a const's
     * position does not matter.
     */
    const val UNIT11_PHRASE_1="UNIT11_PHRASE_1"
    const val UNIT11_PHRASE_2="UNIT11_PHRASE_2"
    const val UNIT11_PHRASE_3="UNIT11_PHRASE_3"
    const val UNIT11_TABLE_1="UNIT11_TABLE_1"
    const val UNIT11_TABLE_2="UNIT11_TABLE_2"
    const val UNIT11_TABLE_3="UNIT11_TABLE_3"
    const val UNIT11_TITLE_1="UNIT11_TITLE_1"
    const val UNIT11_TITLE_2="UNIT11_TITLE_2"
   }
