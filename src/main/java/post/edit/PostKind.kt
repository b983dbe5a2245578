package post.edit

/**
 * The type of the added post.
 */
enum class PostKind {

    /**
     * Add a voting post.
     */
    VOTE,

    /**
     * Add a enroll post.
     */
    ENROLL,

    /**
     * Has no doc comment; the name is the only description here.
     */
    DRAFT_SCHEDULE,
}
