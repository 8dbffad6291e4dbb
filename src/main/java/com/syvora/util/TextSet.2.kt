package com.syvora.util

/**
 * TextSet keeps no fields. Its text lives in the map that getSpanishSet builds, keyed by fixed
 * uppercase identifiers.
 */
class TextSet {

    /**
     * Returns every Spanish string keyed by identifier. Map.get gives null for an unknown key, so
     * a misspelt or differently cased key yields no text rather than an error. Keys must match
     * exactly, including the odd characters some of them carry: "REFILL-TIME" uses a hyphen,
     * "KEY_SENTENCE_#1" a hash, "SPEAK_NOW..." dots, "YOU_DON'T_HAVE_ENOUGH_DIAMONDS" an
     * apostrophe, and "Not_enough_Diamond" mixed case.
     */
    private fun getSpanishSet(): Map<String, String> {
         // mapOf keeps the last value for a repeated key. "SKIP_AS_INCORRECT" appears twice, so
         // lookups return the later "Saltar como incorrecta", not "Saltar como incorrect".
         // Iteration still lists that key at its first position, because the backing LinkedHashMap
         // keeps a key's original slot when its value is replaced. "USE_DIAMOND_TO_SKIP" also
         // appears twice, with equal text, so only one entry results.
         return mapOf(
            "SERVICE_BEING_PREPARED" to "El servicio se está preparando.",

            "REFILL-TIME" to "+1 en ",
            "DESCRIPTION"  to "DESCRIPCIÓN",
            "JUMPQUIZ" to "SALTAR PRUEBA",
            "JUMPQUIZFOR" to "Saltar prueba para",
            "JUMPQUIZDESCRIPTION" to "si quieres abrir todos los pasos hasta esa unidad, ¡haz el cuestionario de salto!\n\nSi obtienes más de 80 puntos sobre 100, ¡puedes abrir el cuestionario para esa unidad!",

            "ALPHABET1_TITLE_1" to "1. Composición de Hangul",
            "ALPHABET1_PHRASE_1" to "Hangul (alfabeto coreano) consta de 21 vocales y 19 consonantes.",

            "ALPHABET1_TITLE_2" to "3. Vocales ㅏ, ㅣ, ㅗ, ㅜ",
            "ALPHABET1_PHRASE_2" to "¡Estudiemos las 6 pronunciaciones primero!",
            "ALPHABET1_PHRASE_3" to "La vocal 'ㅏ' se pronuncia naturalmente con la boca abierta.",
            "ALPHABET1_PHRASE_4" to "\nej. padre, carro, taza",
            "ALPHABET1_PHRASE_5" to "La vocal 'ㅣ' tira los labios hacia un lado y acerca los dientes superiores e inferiores.",
            "ALPHABET1_PHRASE_6" to "\nej. girasol, tiempo, tigre",
            "ALPHABET1_PHRASE_7" to "La vocal 'ㅗ' debe pronunciarse con labios redondeados.",
            "ALPHABET1_PHRASE_8" to "\nej. gorra, hola, hoy",
            "ALPHABET1_PHRASE_9" to "La 'ㅜ' se pronuncia sacando los labios y levantando la barbilla un poco más que la 'ㅗ'.",
            "ALPHABET1_PHRASE_10" to "\nej. fuego, buscar, ducha",

            "ALPHABET1_TITLE_3" to "4. Vocales ㅡ, ㅓ",
            "ALPHABET1_PHRASE_11" to "Debes prestar especial atención a la forma de tu boca al pronunciar las vocales ㅡ y ㅓ. Estas son vocales con frecuentes errores de pronunciación.",
            "ALPHABET1_PHRASE_11_2" to "\nPara pronunciar 'ㅡ', pronuncie la pronunciación 'ㅜ' aprendida anteriormente tirando de ambos extremos de la boca como se muestra en la forma de boca en la imagen de arriba.",
            "ALPHABET1_PHRASE_12" to "Para pronunciar 'ㅓ', simplemente pronuncia el sonido 'ㅗ' que aprendiste antes con la boca abierta como la imagen de arriba.",
            "ALPHABET1_PHRASE_13" to "<práctica de pronunciación>",
            "ALPHABET1_PHRASE_14" to "Intenta pronunciar cada palabra por turno y siente tu boca abierta.",
            "ALPHABET1_PHRASE_15" to "Siente tu boca redonda mientras las pronuncias por turno.",
            "ALPHABET1_PHRASE_16" to "Intenta pronunciar cada palabra por turno y siente tu boca abierta.",
            "ALPHABET1_TITLE_4" to "5. Consonantes ㅁ, ㄴ, ㅇ, ㄹ",
            "ALPHABET1_PHRASE_17" to "'ㅁ' suena casi similar a la ",
            "ALPHABET1_PHRASE_17_1" to "'m'. Al pronunciar, debes juntar los labios y luego soltarlos.",
            "ALPHABET1_PHRASE_18" to "'ㄴ' tiene un sonido casi similar al de la ",
            "ALPHABET1_PHRASE_18_1" to "'n'. Al pronunciarla, la lengua debe tocar el alvéolo y luego alejarse.",
            "ALPHABET1_PHRASE_19" to "'ㅇ' es un sonido silencioso que no se puede pronunciar.",
            "ALPHABET1_PHRASE_20" to "'ㄹ' es similar a la pronunciación de ",
            "ALPHABET1_PHRASE_20_1" to "'r' y 'l', pero debe pronunciarse con la lengua tocando el alvéolo y luego cayendo.",
            "ALPHABET1_TITLE_5" to "6. Combinación de consonantes y vocales",
            "ALPHABET1_PHRASE_21" to "En coreano, las vocales y consonantes se combinan para crear pronunciación.",

            "ALPHABET1_TITLE_6" to "2. Vocales (모음) y consonantes (자음)",
            "ALPHABET1_PHRASE_22" to "¿Qué es una vocal?\n\n - Una vocal se refiere a un sonido en el que el aire sale de la boca sin ser bloqueado por la lengua, los labios o la garganta.\n\n¿Qué es una consonante?\n\n - Una consonante es un sonido producido por un órgano productor de sonido, como la lengua, los labios o la garganta, que bloquea el aire antes de que salga de la boca.",

            "ALPHABET2_TITLE_2" to "1. Vocales ㅑ, ㅕ, ㅛ, ㅠ, ㅢ",
            "ALPHABET2_PHRASE_2" to "Para pronunciar las vocales ㅑ, ㅕ, ㅛ, ㅠ, ㅢ, debes pronunciar dos vocales cortas rápidamente.",
            "ALPHABET2_PHRASE_3" to "'ㅑ' se pronuncia como si la vocal 'ㅣ' y la vocal 'ㅏ' se pronunciaran una tras otra, por lo que se pronuncia como 'ya'.",
            "ALPHABET2_PHRASE_4" to "'ㅕ' se pronuncia como si la vocal 'ㅣ' y la vocal 'ㅓ' se pronunciaran una tras otra, por lo que se pronuncia como 'yeo'.",
            "ALPHABET2_PHRASE_5" to "'ㅛ' se pronuncia como si la vocal 'ㅣ' y la vocal 'ㅗ' se pronunciaran una tras otra, por lo que se pronuncia como 'yo'.",
            "ALPHABET2_PHRASE_6" to "'ㅠ' se pronuncia como si la vocal 'ㅣ' y la vocal 'ㅜ' se pronunciaran una tras otra, por lo que se pronuncia como 'yu'.",
            "ALPHABET2_PHRASE_7" to "'ㅢ' es una combinación de las vocales '으' y '이', y su pronunciación es similar a decir '으' y '이' rápidamente.\nLa pronunciación de '의' es diferente dependiendo de la ubicación.",
            "ALPHABET2_PHRASE_8" to "1) Cuando está en la primera posición de una palabra: Se pronuncia como ‘의’.\n* 의사 : 의사\n* 의자 : 의자",
            "ALPHABET2_PHRASE_9" to "2) Cuando aparece en la segunda o siguiente posición de una palabra: debe pronunciarse como '의', pero también se puede pronunciar como '이'.\n* 거의 : 거의/ 거이\n* 모의 : 모의/ 모이",
            "ALPHABET2_PHRASE_10" to "3) Si '의' indica posesión: debe pronunciarse como '의', pero también se puede pronunciar como '에'.\n* 우리의 : 우리에/ 우리의\n* 나의 : 나에/ 나의",
            "ALPHABET2_TITLE_3" to "2. 자음: ㅂ, ㄷ, ㄱ, ㅅ, ㅈ",
            "ALPHABET2_PHRASE_11" to "'ㅂ' suena casi similar a 'b/p'. Al pronunciarlo, debes presionar los labios y luego soltarlos.",
            "ALPHABET2_PHRASE_12" to "'ㄷ' tiene un sonido casi similar a 'd/t'. Al pronunciar, la lengua debe tocar el alvéolo y luego alejarse.",
            "ALPHABET2_PHRASE_13" to "'ㄱ' tiene un sonido similar a 'k'. Se pronuncia tocando el paladar blando con la lengua y luego dejándola caer.",
            "ALPHABET2_PHRASE_14" to "'ㅅ' tiene un sonido similar a ",
            "ALPHABET2_PHRASE_14_1" to "'s'. Pronúncialo acercando la punta de la lengua al alvéolo y permitiendo que el aire escape entre el alvéolo y la lengua.",
            "ALPHABET2_PHRASE_15" to "'ㅈ' tiene un sonido similar a 'll, y'. Se pronuncia tocando suavemente con la lengua el paladar duro y luego dejándola caer.",

            "ALPHABET3_TITLE_1" to "1. Vocales: ㅐ, ㅔ, ㅟ, ㅝ, ㅘ",
            "ALPHABET3_PHRASE_1" to "'ㅐ' se pronuncia abriendo la boca mientras la lengua está baja ",
            "ALPHABET3_PHRASE_1_2" to "como 'e'.\ncomo techo, dedo, cero",
            "ALPHABET3_PHRASE_2" to "'ㅔ' se pronuncia con la boca menos abierta que 'ㅐ'.",
            "ALPHABET3_PHRASE_3" to "Pero en la práctica, ni siquiera los coreanos diferencian la pronunciación entre 'ㅐ' y 'ㅔ'.",
            "ALPHABET3_PHRASE_4" to "'ㅟ' se pronuncia redondeando los labios, como en 'ㅜ' y luego agregando el sonido 'ㅣ' como 'ui'.",
            "ALPHABET3_PHRASE_5" to "'ㅝ' es una combinación de las vocales 'ㅜ' y 'ㅓ', y su pronunciación es similar a decir 'ㅜ' y 'ㅓ' rápidamente.",
            "ALPHABET3_PHRASE_6" to "'ㅘ' es una combinación de las vocales 'ㅗ' y 'ㅏ', y su pronunciación es similar a decir 'ㅗ' y 'ㅏ' rápidamente como 'ua'.",

            "ALPHABET4_TITLE_1" to "2. Vocales: ㅙ, ㅚ, ㅞ",
            "ALPHABET4_PHRASE_1" to "'ㅙ' es una combinación de 'ㅗ' y 'ㅐ', y su pronunciación es similar a decir 'ㅗ' y 'ㅐ' rápidamente como 'ue'.",
            "ALPHABET4_PHRASE_2" to "'ㅚ' se pronuncia como 'ㅙ', pero se pronuncia más rápidamente.",
            "ALPHABET4_PHRASE_3" to "'ㅞ' es una combinación de 'ㅜ' y 'ㅔ', y su pronunciación es similar a decir 'ㅜ' y 'ㅔ' rápidamente como 'ue'.\nPero ni siquiera los coreanos diferencian la pronunciación de 'ㅙ', 'ㅚ', 'ㅞ'.",
            "ALPHABET4_PHRASE_4" to "Pero ni siquiera los coreanos diferencian la pronunciación de",

            "ALPHABET3_TITLE_2" to "3. Consonantes: ㅍ,ㅌ,ㅋ,ㅊ,ㅎ",
            "ALPHABET3_PHRASE_7" to "'ㅍ' se pronuncia de la misma manera que 'ㅂ', pero con mucho aire.\n'ㅌ' se pronuncia de la misma manera que 'ㄷ', pero con mucho aire.\n'ㅋ' se pronuncia de la misma manera que 'ㄱ', pero con mucho aire.\n'ㅊ' se pronuncia de la misma manera que 'ㅈ', pero con mucho aire.",
            "ALPHABET3_PHRASE_8" to "'ㅍ' suena casi similar a 'p' con mucho aire. Para pronunciarlo, debes juntar los labios y luego soltarlos. Debe salir más aire que 'ㅂ'.",
            "ALPHABET3_PHRASE_9" to "'ㅌ' tiene un sonido casi similar a ",
            "ALPHABET3_PHRASE_9_1" to "'t' con mucho aire. Para pronunciarlo, debes tocar el alvéolo con la lengua y luego soltarlo. Debe salir más aire que 'ㄷ'.",
            "ALPHABET3_PHRASE_10" to "'ㅋ' tiene un sonido similar a 'k' con mucho aire. Se pronuncia tocando el paladar blando con la parte posterior de la lengua y luego dejándolo caer. Debe escapar más aire que 'ㄱ'.",
            "ALPHABET3_PHRASE_11" to "'ㅊ' tiene un sonido similar a 'ch'. Se pronuncia tocando el paladar duro con la lengua y luego dejándolo caer. Debe salir más aire que 'ㅈ'.",
            "ALPHABET3_PHRASE_12" to "'ㅎ' tiene un sonido similar a",
            "ALPHABET3_PHRASE_12_1" to " 'j'. 'ㅎ' se pronuncia soplando aire desde las cuerdas vocales en la boca sin interferir con la lengua.",


            "ALPHABET4_TITLE_1_NEW" to "1. Vocales: ㅒ,ㅖ",
            "ALPHABET4_PHRASE_1_NEW" to "'ㅒ' es combinación de las vocales ᅵ y ᅢ, y su pronunciación es similar a decir ᅵy ᅢ rápidamente como 'ye'",
            "ALPHABET4_PHRASE_2_NEW" to "'ㅖ' es una combinación de las vocales ᅵ y ᅦ, y su pronunciación es similar a decir ᅵy ᅦ rápidamente",
            "ALPHABET4_PHRASE_3_NEW" to "Pero ni siquiera los coreanos diferencian la pronunciación de 'ᅤ' y 'ᅨ'.",
            "ALPHABET4_TITLE_2" to "2. ¿Qué son las consonantes dobles?",
            "ALPHABET4_PHRASE_5" to "Dos consonantes idénticas se combinan para formar una consonante.",

            "ALPHABET4_TITLE_3" to "3. Consonantes dobles: ㅃ,ㅆ,ㄲ,ㅉ,ㄸ",
            "ALPHABET4_PHRASE_6" to "Cuando pronuncies una consonante 'ㅂ,ㅍ,ㅃ', pon un trozo fino de papel delante de tu boca.\nCuando se pronuncia 'ㅂ', el trozo de papel tiembla un poco.\nCuando se pronuncia 'ㅍ', el trozo de papel tiembla mucho, y cuando se pronuncia 'ㅃ', el trozo de papel no tiembla.\nIntenta pronunciar las consonantes 'ᄀ,ᄏ,ᄁ', 'ᄃ,ᄐ,ᄄ', 'ᄉ,ᄊ' y 'ᄌ,ᄍ' de esta manera.",
            "ALPHABET4_PHRASE_7" to "'ㅃ' es similar al sonido 'p'. Pronúncialo tocando tus labios.",
            "ALPHABET4_PHRASE_8" to "'ㄸ' suena casi similar a 't'. Debes pronunciarlo tocando el alvéolo con la lengua.",
            "ALPHABET4_PHRASE_9" to "'ㄲ' tiene un sonido similar a 'k'. Pronúncialo tocando el paladar blando.",
            "ALPHABET4_PHRASE_10" to "'ㅆ' suena similar a la ",
            "ALPHABET4_PHRASE_10_1" to "'s'. Pronúncialo mientras tocas el alvéolo.",
            "ALPHABET4_PHRASE_11" to "'ㅉ' tiene un sonido similar a 'tch'. Se pronuncia cuando toca el paladar duro.",

            "ALPHABET4_TITLE_4" to "4. Consonante final(받침)",
            "ALPHABET4_PHRASE_12" to "Estamos estudiando las consonantes finales(받침).\nAl pronunciar la consonante final, debes pronunciarla toda a la vez. Por ejemplo, '밥'(Bap) debe pronunciarse como una sílaba, '밥'(Bap), no como '바브'(Ba-b).",
            "ALPHABET4_PHRASE_13" to "La consonante 'ㅁ' se pronuncia como 'm'. Por ejemplo, '맘' tiene una pronunciación similar a 'mam'.",
            "ALPHABET4_PHRASE_14" to "La consonante final 'ㄱ' se pronuncia como 'ck'. Por ejemplo, '막' tiene una pronunciación similar a 'mack'.",
            "ALPHABET4_PHRASE_15" to "La consonante final 'ㄴ' se pronuncia como 'n'. Por ejemplo, '만' tiene una pronunciación similar a 'man'.",
            "ALPHABET4_PHRASE_16" to "La consonante final 'ㄷ' se pronuncia como 't'. Por ejemplo, '맏' tiene una pronunciación similar a 'mat'.",
            "ALPHABET4_PHRASE_17" to "La consonante final 'ㅇ' se pronuncia como 'ng'. Por ejemplo, '망' tiene una pronunciación similar a 'mang'.",
            "ALPHABET4_PHRASE_18" to "La consonante final 'ㅂ' se pronuncia como 'p'. Por ejemplo, '맙' tiene una pronunciación similar a 'map'.",
            "ALPHABET4_PHRASE_19" to "La consonante final 'ㄹ' se pronuncia como 'l'. Por ejemplo, '말' tiene una pronunciación similar a 'mal'.",

            "ALPHABET4_TITLE_5" to "5. 2 consonantes finales(겹받침)",
            "ALPHABET4_PHRASE_20" to "Las consonantes dobles 'ㄳ', 'ㄵ', 'ㄼ', 'ㄽ', 'ㄾ', 'ㅄ' se pronuncian como [ㄱ, ㄴ, ㄹ, ㅂ] (primera consonante) al final de una palabra o antes de una consonante, respectivamente.\n\n넋 [넉]  넓다 [널따]  핥다 [할따]\n앉다 [안따]  외곬 [외골]  없다 [업따]\n\nLas consonantes dobles 'ㄺ', 'ㄻ', 'ㄿ' se pronuncian como [ㄱ, ㅁ, ㅂ] (segunda consonante) al final de una palabra o antes de una consonante, respectivamente.\n\n갉다 [각따]  삶 [삼]  읊다 [읍따] \n\n* Sin embargo, 'ㄺ' debe pronunciarse como 'ㄹ' si la consonante inicial de la siguiente letra es 'ㄱ'. \n\n 읽기[일끼]  읽고[일꼬] ",


            "ALPHABET5_PHRASE_1" to "En coreano, hay casos en los que el Hangul se lee de manera diferente a la letra.",

            "ALPHABET5_TITLE_1" to "1. Leer 받침(consonantes finales)",
            "ALPHABET5_PHRASE_2" to "1) Si la consonante final es ㄴ,ㄹ,ㅁ,ㅇ, se lee tal cual.\n난 [난]  날 [날]  남 [남]  낭 [낭]\n\n2) Si la consonante final es ㄱ, ㅋ o ㄲ, se lee como ㄱ.\n낙지 [낙지]  부엌 [부억]  낚시 [낙씨]\n\n3) Si la consonante final es ㄷ, ㅅ, ㅆ, ㅈ, ㅊ, ㅌ, se lee como ㄷ.\n* 닫다 [닫따]  갓 [갇]  낮 [낟]  낯 [낟]  밭 [받]\n\n4) Si la consonante final es ㅂ,ㅍ, se lee como ㅂ.\n돕다 [돕따]  덮다 [덥따]\n\n",

            "ALPHABET5_TITLE_2" to "2. Otra regla",
            "ALPHABET5_PHRASE_3" to "1) ㅎ: Si la consonante final ㅎ se encuentra con ㄱ,ㄷ y ㅈ, ㄱ,ㄷ,ㅈ cambió a ㅋ,ㅌ,ㅊ.\n* 넣고 [너코]  넣다 [너타]  넣지 [너치]\n* 않고 [안코]  않다 [안타]  않지 [안치]\n\n : Si la consonante final ㅎ se encuentra con ㅅ, ㅅ cambió por ㅆ.\n* 싫소 [실쏘]\n\n : Si la consonante final ㅎ se encuentra con ㄴ, ㅎ cambia a ㄴ.\n* 넣는 [넌는]  놓는 [논는]\n\n : Si la consonante final ㅎ se encuentra con vocales, ㅎ no se pronuncia.\n* 많이 [마니] 쌓이다 [싸이다]\n\n2) Si la consonante inicial de la letra que sigue a la consonante es “ㅇ”, la consonante se pronuncia como la consonante inicial de la siguiente letra. \n\n 곡예 [고계]  반에 [바네]  닫아 [다다]\n 물이 [무리]  감아 [가마]\n 답을 [다블]  샀어 [사써]  꽃이 [꼬치]\n 밭에 [바테]  깎아 [까까]\n\nSin embargo, si la consonante inicial de la letra que sigue a la consonante ㅇ es “ㅇ”, la consonante se pronuncia tal cual.\n 방이 [방이]  멍멍이 [멍멍이]  팽이 [팽이]",
            "FINAL_CONSONANT" to "consonante final",
            "SOUND" to "sonido",
            "EXAMPLE" to "ejemplo",
            "WORDS_EXPRESSIONS" to "Palabras y Expresiones",
            "GRAMMAR" to "Gramática",
            "KEY_SENTENCE_#1" to "Frase clave #1",
            "KEY_SENTENCE_#2" to "Frase clave #2",
            "KEY_SENTENCE_#3" to "Frase clave #3",
            "KEY_SENTENCE_#4" to "Frase clave #4",
            "KEY_SENTENCE_#5" to "Frase clave #5",
            "KEY_SENTENCE_#6" to "Frase clave #6",
            "KEY_SENTENCE_#7" to "Frase clave #7",
            "KEY_SENTENCE_#8" to "Frase clave #8",
            "KEY_WORD_#1" to "Palabra clave #1",
            "KEY_WORD_#2" to "Palabra clave #2",
            // start of unit1
            "UNIT1_MEANING_1" to "Hola",
            "UNIT1_PHRASE_1"  to "안녕하세요 es un saludo coreano que generalmente se usa independientemente del desayuno, el almuerzo o la cena.\n\nCuando conoces a un amigo o alguien cercano a ti, puedes decir 안녕.\n\nEn honorífico, puedes decir 안녕하십니까 \n안녕하세요 y 안녕하십니까 ambos son honoríficos, pero 안녕하십니까 tiene poca cercanía y mucha formalidad social. 안녕하세요 está acostumbrado a caer en medio de los extremos de cercanía y formalidad social.",

             "UNIT1_MEANING_2" to "Encantado de conocerte",
            "UNIT1_PHRASE_2" to "만나서 반가워요. se puede usar al saludar a alguien que conoces por primera vez.\n\nEs incómodo usarlo cuando saludas a alguien que ya conoces, así que tenlo en cuenta. Y también puedes decir simplemente 반가워요",


            "UNIT1_MEANING_3" to "Adiós",
            "UNIT1_PHRASE_3" to "만나서 반가워요. se puede usar al saludar a alguien que conoces por primera vez.\n\n안녕히 계세요. Es un mensaje de despedida de alguien que se va a alguien que se queda.\nPuedes usar 잘 있어. con un amigo o alguien cercano a ti.\n\nEn honorífico, puedes decir 안녕히 계십시오.\n\n안녕히 계세요. y 안녕히 계십시오. ambos son honoríficos, pero 안녕히 계십시오. tiene poca cercanía y mucha formalidad social.\n\n안녕히 계세요. está acostumbrado a caer en el medio de los extremos de cercanía ness y formalidad social.",


            "UNIT1_MEANING_4" to "Adiós",
             "UNIT1_PHRASE_4" to "안녕히 가세요. es un mensaje de despedida de alguien que se queda a alguien que se va.\nPuedes usar 잘 가 con un amigo o alguien cercano a ti. \n\nEn formal, puedes decir 안녕히 가십시오\n\n안녕히 가세요 y 안녕히 가십시오 ambos son honoríficos, pero 안녕히 가십시오 tiene poca cercanía y mucha formalidad social.\n\n안녕히 가세요 está acostumbrado a caer en medio de los extremos de cercanía y formalidad social. idad.",


            "UNIT1_MEANING_5" to "Disculpe",
            "UNIT1_PHRASE_5" to "실례합니다 se puede usar cuando se pide comprensión o se le pide a alguien que ceda paso.\nDe manera informal, puedes decir 잠시만요",


            "UNIT1_MEANING_6" to "Lo siento",
            "UNIT1_PHRASE_6" to "Tanto 미안합니다 como 죄송합니다 son formas honoríficas de disculparse, pero 죄송합니다 se usa generalmente cuando se disculpa con extraños o ancianos, mientras que 미안합니다 no se usa típicamente en estas situaciones.",


            "UNIT1_MEANING_7" to "Gracias",
            "UNIT1_PHRASE_7" to "고맙습니다 y 감사합니다 son formales. En el pasado, 감사합니다 se consideraba una forma más formal de decir gracias, pero en coreano moderno, tanto 고맙습니다 como 감사합 니다 se usan entre de manera variable sin mucha diferencia en formalidad.",


            "UNIT1_MEANING_8" to "¿Cómo has estado?",
            "UNIT1_PHRASE_8" to "어떻게 지내요? es un saludo dado a alguien que no has visto en mucho tiempo.\nPuedes usar 어떻게 지내? con un amigo o alguien cercano a ti.",


            "UNIT1_PHRASE_9" to "은/는 indica el sujeto de la oración. Si el sustantivo termina en consonante, se usa 은, y si el sustantivo termina en vocal, se usa 는.",

            "UNIT1_TABLE_1" to "Con\nconsonante final(받침)",
            "UNIT1_TABLE_2" to "Sin\nconsonante final(받침)",



            "UNIT1_PHRASE_10" to "\n- 마리아는 프랑스 사람이에요.\n (María es francesa.)\n\n- 스티븐은 미국 사람이에요.\n (Steeven es inglés.)\n\n- 나나는 한국 사람이에요.\n (Nana es coreana.)\n\n- 다니엘은 멕시코 사람이에요.\n (Daniel es mexicano.)",
            "UNIT1_PHRASE_11" to "이에요/예요 indica las características o atributos del sujeto. Significa 'ser'. Si el sustantivo termina en consonante, se usa 이에요, y si el sustantivo termina en vocal, se usa 예요.",

            "UNIT1_PHRASE_12" to "\n- 저는 나나예요.\n (Soy Nana.)\n\n- 우리는 한국 사람이에요.\n (Somos coreanos.)\n\n- 그녀는 마리아예요.\n (Ella es María.)\n\n- 저는 다니엘이에요.\n (Soy Daniel.)",


            "UNIT1_PHRASE_13" to "\nAl hacer una pregunta, solo necesitas aumentar tu entonación al final de la oración.\n",
            "UNIT1_PHRASE_14" to "- 마리아는 프랑스 사람이에요?\n (¿Maria es francesa?)\n\n- 스티븐은 미국 사람이에요?\n (¿Steven es americano?)\n\n- 나나는 한국 사람이에요?\n (¿Nana es coreana?)\n\n- 다니엘은 멕시코 사람이에요?\n (¿Daniel es mexicano?)\n",

            "UNIT1_PHRASE_15" to "Cuando se usa en forma formal, 입니다. se utiliza.",

            "UNIT1_PHRASE_16" to "\n- 저는 나나입니다.\n (Soy Nana.)\n\n- 저는 스티븐입니다.\n (Soy Steven.)\n\n- 저는 마리아입니다.\n (Soy María.)\n",


            "UNIT1_PHRASE_17" to "입니다. y 예요/이에요 son honoríficos, pero 입니다 tiene poca cercanía y mucha formalidad social. 예요/이에요 está acostumbrado a caer en medio de los extremos de cercanía y formalidad social.",

             //unit2
            "UNIT2_PHRASE_1" to "뭐하세요?/뭐해요?(= ¿Qué estás haciendo?) se usa cuando se pregunta sobre la ocupación. También se usa para preguntar qué está haciendo la persona.",


            "UNIT2_MEANING_1" to "¿Qué hace tu padre?",
            "UNIT2_MEANING_2" to "¿Qué hace tu hermano?",
            "UNIT2_MEANING_18" to "¿Qué estás haciendo?",
            "UNIT2_PHRASE_2" to "뭐하세요? y 뭐해요? ambos son honoríficos, pero 뭐하세요? tiene poca cercanía y mucha formalidad social. 뭐해요? está acostumbrado a caer en medio de los extremos de cercanía y formalidad social.",
            "UNIT2_PHRASE_3" to "이(= this) se usa para referirse a un objeto cerca del hablante.",
            "UNIT2_MEANING_3" to "¿Quién es esta persona?",
            "UNIT2_MEANING_4" to "¿Qué es este elemento?",
            "UNIT2_PHRASE_4" to "그(= que,el) se usa para referirse a un objeto que está física o psicológicamente lejos del hablante, pero cerca del oyente.",
            "UNIT2_MEANING_5" to "¿Quién es esa/la persona?",
            "UNIT2_MEANING_6" to "¿Qué es eso/el artículo?",
            "UNIT2_PHRASE_5" to "저(= eso) se usa para referirse a un objeto que está lejos tanto del hablante como del oyente.",

            "UNIT2_MEANING_7" to "¿Quién es esa persona?",
            "UNIT2_MEANING_8" to "¿Qué es ese elemento?",
            "UNIT2_PHRASE_6" to "누구세요?/누구예요? se usa para preguntar quién es la persona.",
            "UNIT2_MEANING_9" to "¿Quién es esa persona?",
            "UNIT2_MEANING_10" to "¿Quién es esta persona?",
            "UNIT2_PHRASE_7" to "누구세요? y 누구예요? ambos son honoríficos, 누구세요? se usa cuando el sujeto es mayor que el hablante o no está familiarizado con él, mientras que 누구예요? se usa cuando el sujeto es más joven o tiene la misma edad. como el hablante, o cuando están familiarizados entre sí.",
            "UNIT2_PHRASE_8" to "En Corea, la forma en que se llama a los hermanos varía según el hombre y la mujer.\nCuando una mujer llama a su hermana mayor, la llama 언니, y cuando un hombre llama a su hermana mayor, la llama 누나.\nCuando una mujer llama a su hermano, lo llama 오빠, y cuando un hombre llama a su hermano, lo llama 형.\n",
            "UNIT2_MEANING_11" to "Hermana\nmayor",
            "UNIT2_MEANING_12" to "Hermano\nmayor",
            "UNIT2_MEANING_13" to "여자\nChica",
            "UNIT2_MEANING_14" to "남자\nChica",
            "UNIT2_PHRASE_9" to "\nSin embargo, cuando llaman a un hermano menor, tanto hombres como mujeres lo llaman 동생, independientemente del género.\nHay palabras como 여동생 (hermana menor) y 남동생 (hermano menor), pero en general, la palabra 동생 se usa con frecuencia.\n",
            "UNIT2_MEANING_15" to "Hermana\nmenor",
            "UNIT2_MEANING_16" to "Hermano\nmenor",
            "UNIT2_MEANING_17" to "Todos",

            "UNIT2_TITLE_1" to "주어(sujeto), 목적어(objeto)",
            "UNIT2_PHRASE_10" to "El sujeto(주어) es un sustantivo que realiza una acción verbal.\nUn objeto(목적어) es un sustantivo que se convierte en el objeto de lo que hace el verbo en una oración.",
            "UNIT2_PHRASE_11" to "- Me como una manzana.\n(yo: sujeto, como: verbo, manzana: objeto)",
            "UNIT2_PHRASE_12" to "- Estudio coreano.\n(I: sujeto, estudio: verbo, coreano: objeto)",
            "UNIT2_PHRASE_13" to "- Veo televisión.\n(yo: sujeto, reloj: verbo, TV: objeto)",

            "UNIT2_TITLE_2" to "조사(Partícula)",
            "UNIT2_PHRASE_14" to "Una partícula (조사) es una palabra que va al lado de un sustantivo y ayuda al sustantivo.\nUna partícula (조사) tiene muchas funciones. Entre ellas, por ejemplo, se usa para indicar sustantivos en singular y plural o para conectar sustantivos.\n\n1) 들: partícula que indica pluralidad\n친구: amigo \n친구들: amigos\n\n2) 의: Una partícula que conecta dos sustantivos\n친구의 옷: ropa de amigo\n\nAdemás, las partículas se utilizan junto al sujeto y al objeto en una oración.\n\n3) 은/는: partícula al lado del sujeto, 을/를: partícula al lado del objeto",

            //unit3
            "UNIT3_PHRASE_1" to "사람 significa persona. Sin embargo, debes usar la expresión 분 para personas que son mayores que tú, psicológicamente distantes de ti o que tienen un rango superior.",
            "UNIT3_MEANING_1" to "Mi hermano es una buena persona.",
            "UNIT3_MEANING_2" to "Mi abuela es una persona amable.",
            "UNIT3_PHRASE_2" to "Cuando quieras preguntar sobre la personalidad o las características de alguien, puedes decir: 어떤 분이세요?/ 어떤 사람이에요?",
            "UNIT3_MEANING_3" to "¿Cómo es el abuelo?",
            "UNIT3_MEANING_4" to "¿Cómo es el hermano?",
            "UNIT3_PHRASE_3" to "제(저의) significa 'mi'. 저의(저:I + 의:of = 저의) es la forma original y 제 es la forma corta.",
            "UNIT3_MEANING_5" to "Esta persona es mi abuelo.",
            "UNIT3_MEANING_6" to "Esta persona es mi hermano.",
            "UNIT3_PHRASE_4" to "이에요/예요(이세요/세요) significa 'soy, eres, es, son, somos'. Es una forma honorífica utilizada para el oyente. Se utiliza cuando el oyente es mayor o está psicológicamente distante del hablante.\n\n - 동생은 착한 사람이에요.\n (Mi hermano es una buena persona.)\n\n - 나나는 제 친구예요.\n (Nana es mi amiga.)\n",

            "UNIT3_PHRASE_5" to "이세요/세요 significan 'es/son'. Son formas honoríficas utilizadas tanto para el oyente como para el sujeto. Se usa cuando el oyente es mayor o está psicológicamente distante del hablante, así como cuando el sujeto es mayor o psicológicamente distante del hablante.\n\n - 할아버지는 다정한 분이세요.\n (Mi abuelo es una persona amable.)\n\n - 선생님은 좋은 분이세요.\n (Mi profesora es una buena persona.)\n\n - 사장님은 엄격한 분이세요.\n (CEO es una persona estricta.)\n\n - 동생은 착한 분이세요.* (imposible)\n (Mi hermano es buena persona.)\n\n - 나나는 제 친구세요.* (imposible)\n (Nana es mi amiga.)\n",

            "UNIT4_PHRASE_1" to "La expresión 있어요 puede tener tres significados según el contexto:\n\n1) Tengo un lápiz.\n2) Aquí hay un lápiz.\n3) Estoy en Seúl.\n\nEsto se debe a que 있다 significa 'tener', 'estar', 'haber'.\n",

            "UNIT4_MEANING_1" to "¿Tienes una hermana mayor?",
            "UNIT4_MEANING_2" to "¿Hay un cuaderno?",
            "UNIT4_MEANING_3" to "¿Estás en Seúl?",
            "UNIT4_PHRASE_2" to "Del mismo modo, 없다 significa 'no tener', 'no estar', 'no haber'.\n없어요 puede tener tres significados:\n\n1) No tengo lápiz.\n2) No hay lápiz.\n3) No estoy en Seúl.\n",
            "UNIT4_PHRASE_2_NEW" to "있다/없다 se usa con -이/가\nSe usa como 'Sustantivo이/가 있다.', 'Sustantivo이/가 없다.'",


            "UNIT4_MEANING_4" to "No tengo una hermana mayor.",
            "UNIT4_MEANING_5" to "No hay un cuaderno.",
            "UNIT4_MEANING_6" to "No estoy en Seúl.",
            "UNIT4_PHRASE_3" to "Cuando quieras preguntar una ubicación, puedes usar la expresión 어디에(= Dónde).",

            "UNIT4_MEANING_7" to "¿Dónde está la hermana mayor?",
            "UNIT4_MEANING_8" to "¿Dónde está el cuaderno?",
            "UNIT4_PHRASE_4" to "이/가 está adjunto al tema. -이 se adjunta al sustantivo que termina en consonante, -가 se adjunta al sustantivo que termina en vocal.",


            "UNIT5_TITLE_1" to "어요/아요/해요",
            "UNIT5_TITLE_2" to "안 + Verbo",
            "UNIT5_TITLE_3" to "에서, 에",
            "UNIT5_TITLE_4" to "을/를",



            "UNIT5_MEANING_1" to "estudiar",
            "UNIT5_MEANING_2" to "nadar",
            "UNIT5_MEANING_3" to "cocinar",
            "UNIT5_MEANING_4" to "reunirse",
            "UNIT5_MEANING_5" to "ir",
            "UNIT5_MEANING_6" to "girar, girar",
            "UNIT5_MEANING_7" to "comer",
            "UNIT5_MEANING_8" to "leer",
            "UNIT5_MEANING_9" to "llorar",


            "UNIT5_PHRASE_1" to "어요/아요/해요 se adjunta a la raíz del verbo. Indica acción o estado presente y se usa para el sujeto que es mayor que el hablante, tiene un estatus más alto o es menos familiar que el hablante.\n\n-다 en el prototipo del verbo es una terminación. La forma de -아요/-어요/해요 está determinada por la vocal con la que termina el verbo sin -다.\n\n-해요\nTodos los verbos que terminan en 하다 se pueden cambiar 해요.",

            "UNIT5_PHRASE_2" to "\n-아요\nTodos los verbos que terminan en vocal ㅏ o ㅗ, -다 se pueden cambiar -아요.\n",

            "UNIT5_PHRASE_3" to "\n-어요\nTodos los verbos que terminan en vocal excepto ㅏ y ㅗ, -다 se pueden cambiar -어요.",

            "UNIT5_PHRASE_4" to "Puedes convertir un verbo en negativo añadiendo 안- o 못- delante del verbo.\n\n1) 안- significa no y se usa cuando alguien no hace algo, generalmente por elección propia.\n",
            "UNIT5_PHRASE_4_1" to "먹어요 (comer) → 안 먹어요 (no comer)\n가요 (ir) → 안 가요 (no ir)\n\n2) 못- significa no puedo y se usa cuando alguien no puede hacer algo por alguna razón.",


            "UNIT5_PHRASE_4_2" to "\n못 먹어요 (no puedo comer)\n못 가요 (no puedo ir)",
            "UNIT5_PHRASE_5" to "에서 se adjunta a un sustantivo e indica un lugar donde se lleva a cabo una acción o acción. Es como en.",

            "UNIT5_PHRASE_6" to " - 수영장에서 수영해요.\n (Nado en la piscina.)\n\n - 카페에서 커피를 마셔요.\n (Tomo café en una cafetería.)",


            "UNIT5_PHRASE_7" to "-에 se usa cuando se adjunta a un sustantivo para indicar dónde existe o se encuentra una persona u objeto y se usa cuando se adjunta a un sustantivo para indicar el destino de una acción. Es como a.\n",

            "UNIT5_PHRASE_8" to " - 수영장에 가요.\n (Voy a la piscina.)\n",



            "UNIT5_PHRASE_9" to " - 언니가 학교에 있어요.\n (Mi hermana está en la escuela.)",
            "UNIT5_PHRASE_10" to "Excepción: 있다/ 없다/ 많다 se combina con -에En este caso, 에서 no se puede utilizar.",

            "UNIT5_PHRASE_11" to "Cuando 을/를 se adjunta a un sustantivo, indica el objeto directo de una acción o el lugar que es el destino de la acción.\nSolía \u200B\u200bindicar que es el objeto de una oración. \nCuando el sustantivo termina en vocal, se agrega 를; cuando el sustantivo termina en consonante, se agrega 을.\n",

            "UNIT5_PHRASE_12" to " - 수영장을 가요.\n (Voy a la piscina.)\n\n - 식당에서 밥을 먹어요.\n (Como en un restaurante.)\n\n - 선생님이 책을 읽어요.\n (El profesor lee el libro.)\n\n",


            //unit6
            "UNIT6_TITLE_1" to "아니요",
            "UNIT6_TITLE_2" to "아니에요",
            "UNIT6_PHRASE_1" to "아니요 es una palabra que niega toda la pregunta. Es como 'No'.\n\n P. 수영장에 가요?\n (¿Vas a la piscina?)\n\n A. 아니요. 수영장에 안 가요.\n (No. No voy a ir a la piscina.)\n\n\n P. 라면을 먹어요? \n (¿Estás comiendo Ramyeon?)\n\n A. 아니요. 라면을 먹지 않아요.\n (No. No voy a comer Ramyeon.)",

            "UNIT6_PHRASE_2" to "(Sustantivo + 이/가/은/는) 아니에요 es una palabra que niega el tema de la pregunta. Es como 'no ser'\n\n 지갑(billetera) + 아니에요 →\n 지갑이 아니에요. (= No es una billetera.)\n\n 목요일(jueves) + 아니에요 →\n 목요일이 아니에요.(= No es jueves.)\n\n 피자(pizza) + 아니에요 →\n 피자가 아니에요. (= No es pizza.)",
            "UNIT6_PHRASE_3" to "아니세요 es honorífico de 아니에요. Se utiliza cuando el sujeto de la oración es mayor que el hablante, tiene un estatus más alto o le resulta menos familiar.",

            //unit7
            "UNIT7_MEANING_1" to "Este lápiz es bonito.",
            "UNIT7_MEANING_2" to "Esa escuela es buena.",
            "UNIT7_MEANING_3" to "Me gusta el lápiz.",
            "UNIT7_MEANING_4" to "¿Te gusta el Ramyeon?",
            "UNIT7_MEANING_5" to "Me gustan los lápices.",
            "UNIT7_MEANING_6" to "Le gusto a mi hermano.",
            "UNIT7_MEANING_7" to "¿Te gusta el Ramyeon?",
            "UNIT7_MEANING_8" to "¿Por qué te gusta la escuela?",

            "UNIT7_PHRASE_1" to "좋다, 좋아하다(= me gusta, bueno) se puede usar 'N이/가 좋아요' o 'N을/를 좋아해요' y tiene dos significados, 'N es bueno, agradable'. o 'Me gusta N'.\n\nSi quieres usarlo en el segundo significado, sería natural incluir el sujeto '저는(I)', pero no importa si no lo haces.\n\nNecesitas usar el sustantivo con partícula '이/가', puedes decir 'N이/가 좋아요'.",
            "UNIT7_PHRASE_2" to "좋아하다 se usa con la partícula 을/를, puedes decir N을/를 좋아해요.",
            "UNIT7_PHRASE_3" to "Casi no hay diferencia significativa en el significado entre 좋다 y 좋아하다.\nEn términos de matices, 좋아하다 implica que a la persona le ha gustado algo basado en experiencias pasadas. En contraste, 좋다 puede expresar que le gusta algo como una nueva experiencia.\n\nPor ejemplo, cuando encuentras un bolígrafo nuevo:\n\n • 이 볼펜이 좋아요!\n (¡Me gusta este bolígrafo!)\n\n • 이 볼펜을 좋아해요!\n (¡Me gusta este bolígrafo!)\n - Antinatural en este contexto porque implica experiencia actual o pasada.\n\nPor ejemplo, cuando el orador tiene una cita a ciegas,\n\n • 이 사람을 좋아해요.\n (Me gusta esta persona.)\n - Antinatural en este contexto porque significa que al hablante le gustaba esta persona antes y ahora.\n\n • 이 사람이 좋아요.\n (Me gusta esta persona.)\n\nSin embargo, hay una diferencia gramatical: 좋다 normalmente se usa solo con sujetos en primera persona (yo, nosotros), mientras que 좋아하다 se puede usar con cualquier sujeto (Él, Ella, Ellos...).\n\n • 저는 피자가 좋아요.\n (Me gusta la pizza.)\n\n • 오빠는 피자가 좋아요.\n (A mi hermano le gusta la pizza.)\n - Agramatical, debería usar 오빠는 피자를 좋아해요.",

            "UNIT7_PHRASE_4" to "왜 es una palabra que se puede usar cuando quieres preguntar. Significa 'por qué'.",

            //unit8
            "UNIT8_PHRASE_1" to "싫다, 싫어하다 significan 'no gustar'. Se pueden usar N이/가 싫어요 o N을/를 싫어해요 y tienen dos significados, 'No me gusta N'. Debes usar el sustantivo con partícula 이/가, puedes decir N이/가 싫어요.",
            "UNIT8_PHRASE_2" to "sustantivo de 싫어하다 se usa con la partícula 을/를 y el sujeto con 이/가, puedes decir N을/를 싫어해요.",
            "UNIT8_PHRASE_3" to "Casi no hay diferencia significativa en el significado entre 싫다 y 싫어하다.\nEn términos de matices, 싫어하다 implica que a la persona no le ha gustado algo basado en experiencias pasadas. En contraste, 싫다 puede expresar que no le gusta algo como una nueva experiencia.\n\nPor ejemplo, cuando encuentras un bolígrafo nuevo:\n\n • 이 볼펜이 싫어요!\n (¡No me gusta este bolígrafo!)\n\n • 이 볼펜을 싫어해요!\n (¡No me gusta este bolígrafo!)\n - Antinatural en este contexto porque implica experiencia actual o pasada.\n\nPor ejemplo, cuando el orador va a una reunión,\n\n • 이 사람이 싫어요.\n (No me gusta esta persona.)\n\n • 이 사람을 싫어해요.\n (No me gusta esta persona.)\n - Antinatural en este contexto porque significa que al hablante le agradaba esta persona antes y ahora.\n\nSin embargo, hay una diferencia gramatical: 싫다 normalmente se usa solo con sujetos en primera persona (yo, nosotros), mientras que 싫어하다 se puede usar con cualquier sujeto (Él, Ella, Ellos...).\n\n • 저는 피자가 싫어요.\n (No me gusta la pizza.)\n\n • 오빠는 피자가 싫어요.\n (A mi hermano no le gusta la pizza.)\n - Agramatical - debería usar 오빠는 피자를 싫어해요.",
            "UNIT8_PHRASE_4" to "같다 significa 'igual', se puede usar de dos maneras\n\n 1) N1 와/과 N2 은/는/이/가 같다.\n : N1 y N2 son iguales.",
            "UNIT8_PHRASE_5" to " 2) N 은/는/이/가 같다.\n : N es lo mismo.",
            "UNIT8_MEANING_1" to "No me gusta el lápiz.",
            "UNIT8_MEANING_2" to "¿No te gusta Ramyeon?",
            "UNIT8_MEANING_3" to "no me gustan los lápices.",
            "UNIT8_MEANING_4" to "No le agrado a mi hermano.",
            "UNIT8_MEANING_5" to "¿no te gusta el Ramyeon?",
            "UNIT8_MEANING_6" to "Este lápiz y aquel lápiz son iguales.",
            "UNIT8_MEANING_7" to "Siento lo mismo...",


            //unit9
            "UNIT9_PHRASE_1" to "El objeto de 필요하다(= necesitar) se combina con -은/는/이/가 en lugar de -을/를.\nLa forma de la oración se escribe como N1은/는/이/가 N2은/는/이/가 필요해요.",
            "UNIT9_PHRASE_2" to "El objeto de 필요하지 않다(= no necesitar) se combina con -은/는/이/가 en lugar de -을/를.\nLa forma de la oración se escribe como N1은/는/이/가 N2은/는/이/가 필요하지 않아요.",
            "UNIT9_TITLE_1" to "Verbo + 지 않다\n안 + Verbo",
            "UNIT9_PHRASE_3" to "Al expresar un verbo negativamente, puedes usar Verbo + 지 않다(= no hacer) y 안 + Verbo(= no hacer).\n-지 않다 se combina con un verbo para significar que no tiene la intención de realizar una acción, que una acción no ocurre, o se combina con un adjetivo para significar que no está en un estado determinado.\n\n - 수영하지 않아요. / 수영 안 해요.\n (No nado.)\n\n - 학교에 가지 않아요./ 학교에 안 가요.\n (No voy a la escuela.)\n\n - 밥을 먹지 않아요./ 밥을 안 먹어요.\n (No como.)",

            "UNIT9_TITLE_2" to "Verbo + 지 않다\nVerbo + 지 못하다",
            "UNIT9_PHRASE_4" to "Mientras estudiamos la Unidad 5 안 y 못,\n-지 않다(no hacer) se usa cuando el hablante no tiene la voluntad de realizar la acción del verbo, -지 못하다(no poder) se usa cuando el hablante no puede realizar la acción del verbo debido a ciertas circunstancias.\n\n1) 지 않다(no hacer)\n\n - 새우를 먹지 않아요.\n (No como camarones.)\n\n2) 지 못하다(no poder)\n\n - 새우를 먹지 못해요.\n (No puedo comer camarones.)\n",


            "UNIT9_MEANING_1" to "Necesito el lápiz.",
            "UNIT9_MEANING_2" to "Necesitamos el libro de texto.",
            "UNIT9_MEANING_3" to "Necesitamos el libro para la clase de ciencias.",
            "UNIT9_MEANING_4" to "No necesito el lápiz.",
            "UNIT9_MEANING_5" to "No necesitamos el libro de texto.",
            "UNIT9_MEANING_6" to "No necesitamos el libro para la clase de ciencias.",
            //unit10
            "UNIT10_PHRASE_1" to "-(으)세요 se adjunta a la raíz del verbo con '-다' eliminado tiene, tiene 2 significados. En el sentido de una orden o sugerencia, es natural omitir el sujeto (N은/는/이 /가), y si está destinado a plantear el sujeto de una oración, es natural no omitir el sujeto.\n\nSin embargo, incluso si significa una orden o sugerencia, no se puede omitir si se desea enfatizar el tema.\n\n으세요 se combina con raíces verbales que tienen una consonante final, excepto la consonante final ㄹ.\n\n세요 se combina con raíces verbales que terminan en consonante ㄹ y raíces verbales que terminan en vocal.\n",
            "UNIT10_PHRASE_2" to "\n1) Comando o sugerencia\n\n - 수업하세요.\n (Toma la clase.)\n\n - 집에 가세요.\n (Ve a la casa.)\n\n - 한국어를 공부하세요.\n (Estudia coreano.)\n\n - 스티븐씨가 읽으세요.\n (Lee el libro, Steven.)\n\n2) Cuando quieres plantear el sujeto de una oración.\n\n P. 선생님은 뭐 하세요?\n (¿Qué está haciendo el maestro?)\n\n A. 선생님은 수업하세요.\n (Ella está dando clases.)\n\n - 할머니는 공원에 가세요.\n (La abuela va al parque.)\n\nCuando no quieres sacar el tema de una oración.\n\n P. 선생님은 뭐 해요?\n A. 선생님은 수업해요.\n",
            "UNIT10_PHRASE_3" to "Se utiliza para prohibir al oyente hacer algo.\n\n - 집에 가지 마세요.\n (No vayas a la casa.)\n\n - 이 책을 읽지 마세요.\n (No leas este libro.)\n\n - 라면을 먹지 마세요.\n (No comas Ramyeon.)",
            "UNIT10_TITLE_1" to "–(으)세요(¡Hazlo!)",
            "UNIT10_TITLE_2" to "-지 마세요(¡No lo hagas!)",


            //unit11
            "UNIT11_PHRASE_1" to "Hay dos formas de contar en coreano.\nEse es el número de sino-coreanos y el número de coreanos nativos.",
            "UNIT11_PHRASE_2" to "El número de coreanos nativos consta de 하나, 둘, 셋, 넷, 다섯, 여섯, 일곱, 여덟,아홉, 열\nLos números de los coreanos nativos se utilizan generalmente para contar personas, objetos, animales, botellas, páginas, unidades de tiempo (horas), etc.",
            "UNIT11_PHRASE_3" to "El número de sino-coreano consta de 일, 이, 삼, 사, 오, 육, 칠, 팔, 구, 십\nLos números chino-coreanos se suelen utilizar para referirse a números de teléfono, unidades de tiempo (minutos), cálculos matemáticos, números grandes, etc.\n\nEn esta unidad, primero aprendemos el número de chino-coreano.\n",
            "UNIT11_TITLE_1" to "고유어 수(números nativos coreanos)",
            "UNIT11_TITLE_2" to "한자어 수(números sino-coreanos)",
            "UNIT11_TABLE_1" to "Números",
            "UNIT11_TABLE_2" to "한자어 \nNúmeros sino-coreanos",
            "UNIT11_TABLE_3" to "Cómo hacer números",



            "WE_ARE_RUNNING_OUT_OF_HEARTS" to "¡Nos estamos quedando sin hearts!",
            "EXCHANGE_DIAMONDS_FOR_HEARTS" to "¡Cambia diamonds por hearts!",
            "YOU_DO_NOT_HAVE_ENOUGH_DIAMONDS" to "No tienes suficientes diamonds",
            "AND" to " y ",
            "LANGUAGE" to "Idioma",
            "DO_YOU_WANT_TO_SKIP" to "- ¿Quieres saltarte? -",
            "QUIZ_SKIP" to "Saltar prueba",
            "QUIZ_SKIP_SUBTITLE" to "Si usa el diamante para saltarse la prueba, se considerará la respuesta correcta.",
            "DIAMOND_NOT_ENOUGH" to "El diamante no es suficiente",
            "USE_DIAMOND_TO_SKIP" to "Usar diamante para saltar",
            "SKIP_AS_INCORRECT" to "Saltar como incorrect",
            "ANSWER" to "Respuesta Correta:",
            "SUCCESS" to "¡¡Éxito!!",
            "YES" to "Sí",
            "NO" to "No",
            "HELLO" to "Hola",
            "SPEAK_NOW..." to "Hable ahora...",
            "INCORRECT" to "Incorrecto",
            "GOOD_JOB" to "Correcto",
            "TIP" to "Consejos:",
            "AQUIZ_QUESTION" to "¿Qué sonido es?",
            "ASQUIZ_QUESTION" to "¡Haz el sonido!",
            "AMIQUIZ_QUESTION" to "¿Qué alfabeto es?",
            "ASCQUIZ_QUESTION" to  "¿Qué letra será?",
            "AMQUIZ_QUESTION" to "¡Combina el correcto!",
            "AMSQUIZ_QUESTION" to "¡Combina el correcto",
            "TQUIZ_QUESTION" to "¡Traduce la frase!",
            "SQUIZ_QUESTION" to "¡Completa la oración!",
            "SBQUIZ_QUESTION" to "¡Construye la frase!",
            "NEXT_STEP_OPEN" to "¡Siguiente paso abierto!",
            "MINIMUM_SCORE" to "Debes obtener al menos 500 puntos para abrir el siguiente paso.",
            "OPEN_FAILED" to "Abierta fallida",
            "YOU_GET" to "Usted obtiene",
            "YOU_LEARN" to "Aprendiste ",
            "WORDS_AND" to " palabras",
            "WORD_AND" to " palabra",
            "SKIP_BTN" to "- ¿Quieres saltarte? -",

            "SENTENCE_IN_THE_STEP" to " frase en este paso",
            "SENTENCES_IN_THE_STEP" to " frases en este paso" ,
            "SCORE" to "puntos",
            "NEXT" to "PRÓXIMO",
            "CHECK" to "CHEQUEAR",
            "DONE" to "HECHO",
            "OPEN_UNIT" to "¡Unidad abierta!",
            "STAR" to "estrella",
            "STARS" to "estrellas",
            "SCORES_AND" to " puntos y ",
            "UNIT_OPEN" to "¡Unidad abierta!",
            "UNIT_ALREADY_OPEN" to "La unidad ya está abierta",
            "STARTING_POINT_COMENT" to "Encontremos el punto de partida del estudio con una sola prueba.",
            "START_FROM_ALPHABET" to "¡Empieza desde el alfabeto!",
            "FIND_STARTING_POINT" to "¿Encontraremos el punto de partida de nuestro estudio con una sola prueba?",
            "WHAT_LANGUAGE" to "¿Qué idioma hablas?",


            "FIRST" to "La primera",
            "FIRST_DESCRIPTION" to "este servicio es la primera aplicación para aprender coreano",
            "SECOND" to "Al Learning",
            "SECOND_DESCRIPTION" to "Al aprende la pronunciación coreana y comprueba directamente la pronunciación del usuario",
            "THIRD" to "Aprendizaje efectivo",
            "THIRD_DESCRIPTION" to "El objetivo final de este servicio es mejorar enormemente tus habilidades de pronunciación",
            "FINISH_LEVEL_TEST" to "Terminar de encontrar el punto de inicio",
            "SKIP_QUIZ" to "Saltar prueba",
            "SKIP_BY_DIAMONDS" to "Si usa el diamante para saltarse la prueba, se considerará la respuesta correcta.",
            "USE_DIAMOND_TO_SKIP" to "Usar diamante para saltar",
            "SKIP_AS_INCORRECT" to "Saltar como incorrecta",
            "STOP_PLAYING" to "Dejar de jugar",
            "REALLY_WANT_TO_STOP" to "¿De verdad quieres dejar de jugar?",


            "PROGRESS" to "Progreso",
            "VOCABULARY_AND_EXPRESSION" to "Vocabulario y expresión",
            "YOU_HAVE_LEARNED" to "Has aprendido",
            "VOCABULARIES_AND" to "vocabularios y",
            "EXPRESSIONS_SO_FAR" to "expresiones hasta ahora",
            "LOG_OUT_TITLE" to "Cerrar sesión",
            "DELETE_ACCOUNT" to "Borrar cuenta",

            "GO" to "Ir",
            "CONTINUE_WITH_GOOGLE" to "Continúa con la cuenta de Google",
            "CONTINUE_WITH_APPLE" to "Continúa con la cuenta de Apple",
            "NO_ACCOUNT" to "¿No tienes una cuenta?",
            "SIGN_UP" to "Crea una cuenta",
            "FORGOT_PASSWORD" to "¿Has olvidado tu contraseña?",
            "NO_EMAIL_NO_PASSWORD" to "No se encontró ningún correo electrónico ni contraseña.",
            "PASSWORD" to "Contraseña",
            "CONFIRM_PASSWORD" to "Confirmar Contraseña",
            "PASSWORD_CHECK" to "La contraseña debe tener al menos 8 caracteres y debe contener al menos un número y un carácter especial",
            "PASSWORD_NO_MATCH" to "Las contraseñas no coinciden.",
            "INVALID_PASSWORD" to "La contraseña debe tener al menos 8 caracteres y debe contener al menos un número y un carácter especial.",
            "MISSINGFIELDS" to "Por favor ingrese el correo electrónico y la contraseña.",
            "ENTER_EMAIL" to "Por favor ingrese el correo electrónico",
            "ENTER_PASSWORD" to "Por favor ingrese la contraseña",


            "SELECTED_PET" to "Pet seleccionada",
            "ENTER_NAME_OF_PET" to "Ingrese el nombre de pet",
            "START" to "COMENZAR",
            "CANCEL" to "Cancelar",
            "PLAY_WITH_THIS_PET" to "Juega con esta pet",
            "CLICK_YOUR_PET" to "Haga click en su pet",
            "CONFIRM_MESSAGE" to "¿Le gustaría confirmar su pet y su nombre? Una vez que haya decidido una mascota y un nombre, no podrá cambiarlo nuevamente. ¿Está seguro de que desea comenzar con esta pet y su nombre?",
            "CONFIRM" to "Confirmar",
            "LOG_OUT" to "¿Realmente quieres cerrar sesión?",
            "DELETE_ID" to "¿Realmente quieres eliminar tu cuenta?",
            "DELETE_BUTTON" to "Borrar mi cuenta",
            "MY_PROFILE" to "MI PERFIL",
            "LEARNING_STAGES" to "ETAPAS DE APRENDIZAJE",
            "STEPS" to "Pasos",
            "LEARNING_WORDS" to "APRENDER PALABRAS",
            "WORDS" to "palabras",
            "LEARNING_SENTENCES" to "FRASES DE APRENDIZAJE",
            "SENTENCES" to "oraciones",
            "INFORMATION" to "Información",
            "CLOTHING" to "Ropa",
            "FIND_PASSWORD_COMENT" to "Por favor ingresa tu correo\nelectrónico para\nrestablecer tu contraseña.",
            "SEND" to "Enviar",
            "RESET_PASSWORD" to "¡Se ha enviado un enlace para restablecer tu contraseña a tu correo electrónico!",

            //mall

            "FASHION_SHOP" to "TIENDA",
            "LETS_GO_SHOPPING" to "Vamos de compras",
            "EXCHANGE_ITEMS" to "Artículos de intercambio",
            "NOT_ENOUGH_COIN" to "No hay suficiente coins",
            "Not_enough_Diamond" to "No tienes suficientes coins para cambiarlas por diamonds",
            "EXCHANGE_SUCCESSFUL" to "El intercambio fue exitoso",
            "ADD_COINS" to "Añadir Coins",
            "ADD_DIAMONDS" to "Añadir Diamonds",
            "BANK" to "BANCO",
            "EXCHANGE_HEART" to "Intercambiar corazones: los corazones sólo se pueden llenar hasta un máximo de cinco",
            "EXCHANGE" to "¿Intercambiar",
            "WITH" to "con",
            "HEARETS_EXCHANGED_SUCCESSFULLY" to "Has intercambiado corazones con éxito.",
            "ENOUGH_HEART" to "Hay suficientes hearts.",
            "ONLY_5_HEARTS" to "Sólo puedes llenar hasta 5 hearts.",
            "ENOUGH_DIAMOND" to "No hay suficientes diamonds.",
            "RECHARGE_DIAMOND" to "¡Recarga tus diamonds!",
            "NOT_ENOUGH_HEART" to "No hay suficientes hearts.",
            "RECHARGE_HEART" to "Necesitas hearts para aprender. ¡Recarga tus hearts!",
            "EARN" to "Ganar",
            "BY_ADS" to "+ 1 viendo anuncios",
            "UNLIMITED_HEART" to "¡Hearts ilimitados!",
            "SUBSCRIBE_NOW" to "Suscríbase ahora",
            "GET_UNLIMITED_ACCESS" to "Obtenga acceso ilimitado a herramientas y más.",
            "ACCESS_ALL_UNITES_AND_STEPS" to "Accede a todas las unidades y pasos",
            "REMOVE_ADVERTISEMENT" to "Elimina publicidad",
            "MONTH_499" to "$4,99/Mes",

            "RUN_OUT_OF_HEARTS" to "¡Nos estamos quedando sin corazones!",
            "YOU_ALREADY_HAVE_ENOUGH_HEART" to "Ya tienes suficientes corazones.",
            "EXCHANGE_DIAMOND_FOR_HEART" to "¡Cambia diamantes por corazones!",
            "YOU_DON'T_HAVE_ENOUGH_DIAMONDS" to "No tienes suficientes diamantes",
            "REFILL_WITH" to "Rellenar con",
            "ONE_HEART_REFILLED" to "¡Un heart recargado!",
            "FINISH" to "Finalizar",

            "REGISTRATION_COMPLETED"  to "¡El registro está completo!",
            "EMAIL_DUPLICATE"  to "Ya existe Este email.",
            "DIAMOND_EXCHANE"  to "INTERCAMBIO DE DIAMANTES",
            "DIAMOND_EXCHANE_QUESTION"  to "¿Quieres intercambiar diamantes?",
            "MEMBERSHIP_WITHDRAWAL"  to "Se ha completado el retiro de la membresía.",
            "ALREADY_HAVE_ITEM"  to "Ya tienes el artículo.",
            "PURCHASE_COMPLETED"  to "¡Compra completada!",
            "INTERNET_CONNECTION"  to "ESTÁS DESCONECTADO",
        )

    }

}
