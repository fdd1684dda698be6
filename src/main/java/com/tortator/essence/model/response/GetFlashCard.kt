/*
 * Pairs a Vocabulary with a UserVocabulary to form one flash card.
 */
package com.tortator.essence.model.response

data class GetFlashCard(
    val vocabulary: Vocabulary,
    val user_vocabulary: UserVocabulary
)
