package data.paging.request

/** A request for one page of content. */
interface PageRequest
